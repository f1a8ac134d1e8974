// Stand-in for the host, not its real code.
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

public final class FMLEnvironment {
    /** One physical client with its own server, as in single player; tests may set it. */
    public static Dist dist = Dist.CLIENT;

    private FMLEnvironment() {
    }
}
