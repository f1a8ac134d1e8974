// Stand-in for the host, not its real code.
package net.neoforged.fml.config;

public final class ModConfig {
    private ModConfig() {
    }

    public enum Type {
        /**
         * The loader also has CLIENT and SERVER.
         */
        COMMON
    }
}
