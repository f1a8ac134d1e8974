// The example: it plays the host's part, loading the mod through the stand-in loader and turning
// typed lines into what a player or an operator does in the game. Not part of the mod.

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import net.elretec.heartprogression.HeartProgressionMod;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Gives the host's side of a game session on one server: main loads the mod, starts the server and
 * reads lines until quit or end of input. Each line goes through run, which makes it a server
 * call, and then report prints and clears what that line left behind.
 */
public final class HostExample {
    /**
     * Printed for any line that matches no verb and argument count, and for a number that fails to
     * parse.
     */
    private static final String LINES = String.join(System.lineSeparator(),
            "Lines:",
            "  join NAME               NAME joins; the first to join is the player this client plays as",
            "  give NAME ITEM [COUNT]  puts COUNT (1) of ITEM, e.g. heartprogression:ruby_heart, in NAME's hand",
            "  use NAME                NAME uses the item in hand",
            "  hurt NAME AMOUNT        NAME takes AMOUNT damage, dying and respawning at 0 health",
            "  wait TICKS              time passes",
            "  hud                     draws one frame of this client's HUD and lists the blits",
            "  tab                     lists the mod's creative tab",
            "  /COMMAND                runs COMMAND from the server console",
            "  NAME /COMMAND           runs COMMAND as player NAME",
            "  quit                    this client leaves the world, and the program ends");

    /**
     * Set up only when main calls new HostExample(), so after ModLoader.load has already loaded
     * the mod.
     */
    private final MinecraftServer server = new MinecraftServer();

    public static void main(String[] args) throws Exception {
        ModLoader.load(HeartProgressionMod.class);
        HostExample example = new HostExample();
        example.server.start();
        System.out.println("Heart Progression is loaded and the server started; an unknown line lists the lines.");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            // With piped input nothing shows the typed line, so each one is echoed before its
            // output.
            if (System.console() == null) {
                System.out.println("> " + line);
            }
            // The check is made on the trimmed line, and the loop ends before run sees it.
            if (line.trim().equals("quit")) {
                break;
            }
            // Blank lines skip both run and report.
            if (!line.isBlank()) {
                ServerPlayer acting = example.run(line.trim());
                // The report comes after every line, even one that failed, so its output never
                // carries over to the next line.
                example.report();
                if (acting != null) {
                    status(acting);
                }
            }
        }
        // Reached on quit and also when input runs out.
        Minecraft.getInstance().leave();
        System.out.println("This client left the world.");
    }

    /** Runs one line; returns the player whose state it changed, or null. */
    private ServerPlayer run(String line) {
        // The line is already trimmed, so words[0] is never empty.
        String[] words = line.split("\\s+");
        try {
            if (line.startsWith("/")) {
                server.performCommand(server.createCommandSourceStack(), line.substring(1));
                return null;
            }
            // The command is all the text after the first '/', spaces included; for "Dev
            // /heartprogression hearts get @s", Dev runs "heartprogression hearts get @s".
            if (words.length > 1 && words[1].startsWith("/")) {
                server.performCommand(player(words[0]).createCommandSourceStack(), line.substring(line.indexOf('/') + 1));
                return null;
            }
            // The verb is paired with its argument count, so "give Dev heartprogression:ruby_heart
            // 4" becomes "give 3"; a wrong count falls to default and prints the help.
            switch (words[0] + " " + (words.length - 1)) {
                case "join 1" -> server.join(words[1]);
                case "give 2", "give 3" -> {
                    Item item = DeferredRegister.get(Registries.ITEM, ResourceLocation.parse(words[2]));
                    player(words[1]).setItemInHand(new ItemStack(item, words.length > 3 ? Integer.parseInt(words[3]) : 1));
                }
                case "use 1" -> server.useItem(player(words[1]));
                case "hurt 2" -> {
                    ServerPlayer player = player(words[1]);
                    server.hurt(player, Float.parseFloat(words[2]));
                    // Dying replaces the player object under the same name, so a different
                    // instance after the hit means death and respawn.
                    if (player(words[1]) != player) {
                        System.out.println(words[1] + " died and respawned");
                    }
                }
                case "wait 1" -> server.tick(Integer.parseInt(words[1]));
                case "hud 0" -> hud();
                case "tab 0" -> tab();
                default -> System.out.println(LINES);
            }
            // The second word names a player for every verb except wait, where it is the tick
            // count; a name with no one online gives null and no status line.
            return words.length > 1 && !words[0].equals("wait") ? server.getPlayer(words[1]) : null;
        } catch (NumberFormatException e) {
            System.out.println(LINES);
        } catch (IllegalStateException e) {
            System.out.println(e.getMessage());
        }
        return null;
    }

    /**
     * Throws instead of returning null, so run's catch turns an unknown name into a message.
     */
    private ServerPlayer player(String name) {
        ServerPlayer player = server.getPlayer(name);
        if (player == null) {
            throw new IllegalStateException("No player " + name + " is online");
        }
        return player;
    }

    private static void status(ServerPlayer player) {
        StringBuilder effects = new StringBuilder();
        // Each effect starts with ", ", so the list runs on right after the held item; with no
        // effects nothing is added.
        player.getActiveEffects().forEach(effect -> effects.append(", ").append(effect.effect()).append(" for ").append(effect.duration()).append(" ticks"));
        System.out.printf("%s: health %.1f / %.1f, holding %s%s%n", player.getName().getString(), player.getHealth(),
                player.getMaxHealth(), player.getMainHandItem(), effects);
    }

    /** Prints and forgets what the last line caused: feedback, system messages and sounds. */
    private void report() {
        // Prints first and then clears, so the next report shows only what the next line causes.
        server.getConsoleOutput().forEach(message -> System.out.println("[console] " + message.getString()));
        server.getConsoleOutput().clear();
        for (ServerPlayer player : server.getPlayers()) {
            player.getMessages().forEach(message -> System.out.println("[to " + player.getName().getString() + "] " + message.getString()));
            player.getMessages().clear();
        }
        // Reads sounds only from the overworld.
        server.overworld().getSounds().forEach(sound -> System.out.printf("[sound] %s (%s) at %d %d %d, volume %.1f, pitch %.1f%n",
                sound.sound(), sound.source(), sound.pos().x(), sound.pos().y(), sound.pos().z(), sound.volume(), sound.pitch()));
        server.overworld().getSounds().clear();
    }

    private static void hud() {
        Minecraft minecraft = Minecraft.getInstance();
        GuiGraphics frame = minecraft.renderFrame();
        // The next free row is this height minus rightHeight; with 240 and a rightHeight of 69 it
        // is y=171.
        int height = minecraft.getWindow().getGuiScaledHeight();
        System.out.println("food bar at y=" + minecraft.gui.getFoodRowY());
        frame.getBlits().forEach(blit -> System.out.printf("blit %s at x=%d y=%d, %dx%d%n", blit.texture(), blit.x(), blit.y(), blit.width(), blit.height()));
        System.out.println((frame.getBlits().isEmpty() ? "no soul hearts drawn; " : "") + "next free row at y=" + (height - minecraft.gui.rightHeight));
    }

    private static void tab() {
        // Goes through every registered creative tab; each entry is cast to CreativeModeTab.
        for (Object entry : DeferredRegister.entries(Registries.CREATIVE_MODE_TAB).values()) {
            CreativeModeTab tab = (CreativeModeTab) entry;
            System.out.println("tab \"" + tab.getDisplayName().getString() + "\", icon " + tab.getIconItem().getItem().getName().getString());
            tab.getDisplayItems().forEach(stack -> System.out.println("  " + stack.getItem().getName().getString()));
        }
    }
}
