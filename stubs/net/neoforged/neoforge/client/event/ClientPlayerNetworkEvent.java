// Stand-in for the host, not its real code.
package net.neoforged.neoforge.client.event;

public final class ClientPlayerNetworkEvent {
    private ClientPlayerNetworkEvent() {
    }

    /** Posted when this client leaves a world. */
    public static final class LoggingOut {
    }
}
