// Stand-in for the host, not its real code.
package net.neoforged.neoforge.common;

import net.neoforged.bus.EventBus;
import net.neoforged.bus.api.IEventBus;

public final class NeoForge {
    /** The game's bus, shared by every mod of this JVM. */
    public static final IEventBus EVENT_BUS = new EventBus();

    private NeoForge() {
    }
}
