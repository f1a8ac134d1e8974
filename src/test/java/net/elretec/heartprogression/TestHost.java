package net.elretec.heartprogression;

import net.minecraft.server.MinecraftServer;
import net.neoforged.fml.ModLoader;

/**
 * The one load of the mod and the one server that the tests share, as the game loads a mod once.
 */
final class TestHost {
    static final MinecraftServer SERVER = new MinecraftServer();

    static {
        try {
            ModLoader.load(HeartProgressionMod.class);
        } catch (ReflectiveOperationException | java.io.IOException e) {
            throw new ExceptionInInitializerError(e);
        }
        SERVER.start();
    }

    private TestHost() {
    }
}
