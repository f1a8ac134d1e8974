package net.elretec.heartprogression;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.fml.ModLoader;
import net.elretec.heartprogression.config.HeartProgressionConfig;

/**
 * The one load of the mod and the one server that the tests share, as the game loads a mod once;
 * each test makes its own players. The first to join, Dev, is the player this client plays as.
 */
final class TestHost {
    static final MinecraftServer SERVER = new MinecraftServer();
    /**
     * The numbers the tests assert come from these values, e.g. 3 start hearts give 6.0 HP max.
     */
    static final String DEFAULT_CONFIG = "start_hearts = 3\nfirst_row_cap = 10\nsecond_row_cap = 20\n"
            + "soul_half_per_use = 2\nsoul_half_cap = 10\nsoul_cooldown_ticks = 30\n";

    static {
        try {
            // A failed load fails the class's initialisation, so every test touching it fails too.
            ModLoader.load(HeartProgressionMod.class);
        } catch (ReflectiveOperationException | IOException e) {
            throw new ExceptionInInitializerError(e);
        }
        SERVER.start();
        // Joins first, so Dev is the player this client plays as.
        SERVER.join("Dev");
    }

    private TestHost() {
    }

    /** Runs a command from the console and returns its feedback. */
    static List<String> console(String command) {
        // Cleared first so only this command's feedback is returned.
        SERVER.getConsoleOutput().clear();
        SERVER.performCommand(SERVER.createCommandSourceStack(), command);
        return SERVER.getConsoleOutput().stream().map(Component::getString).toList();
    }

    static String lastMessage(ServerPlayer player) {
        List<Component> messages = player.getMessages();
        // Null when the player has been sent nothing.
        return messages.isEmpty() ? null : messages.get(messages.size() - 1).getString();
    }

    /** Loads the [hearts] values into the mod's config, as the loader reads its file. */
    static void config(String values) throws IOException {
        Path file = Files.createTempFile("heartprogression-common", ".toml");
        // Values go under a [hearts] section, where the config reads them.
        Files.writeString(file, "[hearts]\n" + values);
        HeartProgressionConfig.COMMON_SPEC.load(file);
        Files.delete(file);
    }
}
