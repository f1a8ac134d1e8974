// Stand-in for the host, not its real code.
package net.neoforged.neoforge.network.event;

import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class RegisterPayloadHandlersEvent {
    /** Client and server are one build here, so their versions always match. */
    public PayloadRegistrar registrar(String version) {
        return new PayloadRegistrar();
    }
}
