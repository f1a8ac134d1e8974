/*
 * Drives the hearts, soul and help commands from the console and as players, asserting the exact
 * feedback text. Each call goes through TestHost's shared server under the default config, with a
 * start of 3 hearts, a cap of 10 for the first row and 20 for the second, and a cap of 10 soul
 * half-hearts. Players stay online between tests, so each test joins its own player by a fresh
 * name. Checks through @a use containsAll, because earlier tests may have left other players
 * online.
 */
package net.elretec.heartprogression;

import static net.elretec.heartprogression.TestHost.SERVER;
import static net.elretec.heartprogression.TestHost.console;
import static net.elretec.heartprogression.TestHost.lastMessage;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.server.level.ServerPlayer;
import net.elretec.heartprogression.data.SoulHeartsData;

class CommandsTest {
    /** Runs a command as the player and returns the last line it was sent. */
    private static String as(ServerPlayer player, String command) {
        SERVER.performCommand(player.createCommandSourceStack(), command);
        // Gives null if the command sent the player nothing.
        return lastMessage(player);
    }

    @Test
    void heartsCommandsSetAddAndResetAndTellTheTarget() {
        ServerPlayer target = SERVER.join("Hana");
        // 7 hearts are 14 HP, two per heart, and the target also gets a message of its own.
        assertEquals(List.of("Set Hana to 7 hearts (14.0 HP max)"), console("heartprogression hearts set Hana 7"));
        assertEquals("Your permanent hearts were set to 7 (14.0 HP max).", lastMessage(target));
        // Adding -10 to 7 stops at 1 heart, so the feedback gives the change that was made (-6),
        // not the one asked for.
        assertEquals(List.of("Adjusted Hana by -6 hearts (now 1 hearts / 2.0 HP max)"), console("heartprogression hearts add Hana -10"));
        // Reset goes back to start_hearts, 3 in the default config.
        assertEquals(List.of("Reset Hana to 3 hearts (6.0 HP max)"), console("heartprogression hearts reset Hana"));
        assertEquals(6.0F, target.getMaxHealth());
    }

    @Test
    void targetsSourcesAndPermission() {
        ServerPlayer owner = SERVER.getPlayer("Dev");
        ServerPlayer guest = SERVER.join("Guest");
        assertTrue(console("heartprogression hearts get @a").containsAll(List.of("Dev: 3 hearts (6.0 HP max)", "Guest: 3 hearts (6.0 HP max)")));
        assertEquals(List.of("No player was found"), console("heartprogression hearts get Nobody"));

        int ownerMessages = owner.getMessages().size();
        assertEquals("Set Dev to 4 hearts (8.0 HP max)", as(owner, "heartprogression hearts set @s 4"));
        // Running it on oneself adds just one message, the feedback, and no separate notice to the
        // target.
        assertEquals(ownerMessages + 1, owner.getMessages().size());
        console("heartprogression hearts reset Dev");

        // Guest does not meet the command's requirement, so the dispatcher never sees the node and
        // the line reads as unknown.
        assertEquals("Unknown or incomplete command", as(guest, "heartprogression hearts set @s 20"));
        assertEquals(6.0F, guest.getMaxHealth());
    }

    @Test
    void soulCommandsGetSetAddRemoveAndClear() {
        ServerPlayer target = SERVER.join("Sol");
        assertEquals(List.of("Set Sol to 7 soul half-hearts (3.5 hearts)"), console("heartprogression soul set Sol 7"));
        // 7 + 20 is held to the soul cap of 10, so the reply counts the 3 half-hearts that were
        // added.
        assertEquals(List.of("Added 3 soul half-hearts to Sol (now 10 / 5.0 hearts)"), console("heartprogression soul add Sol 20"));
        assertEquals(List.of("Removed 4 soul half-hearts from Sol (now 6 / 3.0 hearts)"), console("heartprogression soul remove Sol 4"));
        assertEquals(List.of("Sol: 6 half-hearts (3.0 hearts)"), console("heartprogression soul get Sol"));
        // The amount argument has a minimum of 0, so -1 fails while parsing and nothing changes.
        assertEquals(List.of("Integer must not be less than 0, found -1"), console("heartprogression soul remove Sol -1"));
        assertEquals(List.of("Cleared soul hearts for Sol"), console("heartprogression soul clear Sol"));
        assertEquals("Your soul hearts were cleared.", lastMessage(target));
        assertEquals(0, SoulHeartsData.get(target));
    }

    @Test
    void helpListsEveryCommand() {
        List<String> help = console("heartprogression help");
        assertEquals(10, help.size());
        // The bare root command prints the same ten lines as help.
        assertEquals(help, console("heartprogression"));
        assertEquals("Heart Progression Commands:", help.get(0));
        // A player gets the same lines as chat messages; the last one matches the tenth console
        // line.
        assertEquals(help.get(9), as(SERVER.getPlayer("Dev"), "heartprogression help"));
    }

    @Test
    void heartsSetKeepsTheCapUnlessIgnoreCapIsTrue() {
        SERVER.join("Capped");
        // Without the flag, 50 is held to second_row_cap (20); with true it stands at 50.
        assertEquals(List.of("Set Capped to 20 hearts (40.0 HP max)"), console("heartprogression hearts set Capped 50"));
        assertEquals(List.of("Set Capped to 50 hearts (100.0 HP max)"), console("heartprogression hearts set Capped 50 true"));
        // Any add brings a player set past the cap back under it.
        assertEquals(List.of("Adjusted Capped by -30 hearts (now 20 hearts / 40.0 HP max)"), console("heartprogression hearts add Capped 1"));
    }

    @Test
    void largeAddsReachTheCapInsteadOfWrapping() {
        SERVER.join("Max");
        // Adding Integer.MAX_VALUE to 3 hearts lands on the cap of 20 (+17) rather than
        // overflowing to a negative number.
        assertEquals(List.of("Adjusted Max by +17 hearts (now 20 hearts / 40.0 HP max)"),
                console("heartprogression hearts add Max 2147483647"));
        // The soul add is held in the same way, at the cap of 10.
        assertEquals(List.of("Added 10 soul half-hearts to Max (now 10 / 5.0 hearts)"),
                console("heartprogression soul add Max 2147483647"));
    }
}
