/*
 * Loads [hearts] values into the mod's config through TestHost.config and checks how players and
 * items follow them. The values are read again from the shared spec after each load, as shown by
 * later joins, item uses and a login event. The config is global state, so an AfterEach hook loads
 * the defaults back after every test.
 */
package net.elretec.heartprogression;

import static net.elretec.heartprogression.TestHost.SERVER;
import static net.elretec.heartprogression.TestHost.config;
import static net.elretec.heartprogression.TestHost.console;
import static net.elretec.heartprogression.TestHost.lastMessage;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.elretec.heartprogression.config.HeartProgressionConfig;
import net.elretec.heartprogression.data.SoulHeartsData;
import net.elretec.heartprogression.registry.ModItems;

class ConfigTest {
    @AfterEach
    void restoreDefaults() throws IOException {
        // Without this restore, a lowered cap or changed gain would carry into whatever test runs
        // next.
        config(TestHost.DEFAULT_CONFIG);
    }

    @Test
    void configValuesChangeWhatPlayersStartWith() throws IOException {
        config("start_hearts = 5\n");
        // Only a player who joins after the load gets the new start of 5 hearts.
        SERVER.join("Later");
        assertEquals(List.of("Later: 5 hearts (10.0 HP max)"), console("heartprogression hearts get Later"));
    }

    @Test
    void capsKeepTheirOrderAndASoulCapOfZeroStands() throws IOException {
        config("start_hearts = 5\nfirst_row_cap = 3\nsecond_row_cap = 4\nsoul_half_cap = 0\n");
        // A first_row_cap of 3, below start_hearts 5, reads back as 5.
        assertEquals(5, HeartProgressionConfig.firstRowCap());
        // A second_row_cap of 4 is raised to at least the first row's cap, so it is also 5.
        assertEquals(5, HeartProgressionConfig.secondRowCap());
        ServerPlayer player = ItemJobsTest.holding("Empty", ModItems.SOUL_HEART, 1);
        SERVER.useItem(player);
        // A soul cap of 0 is kept as given, so even an empty player counts as full.
        assertEquals("Your soul hearts are full.", lastMessage(player));

        config("first_row_cap = 12\nsecond_row_cap = 8\n");
        // A second cap of 8, below the first cap of 12, reads back as 12.
        assertEquals(12, HeartProgressionConfig.secondRowCap());
    }

    @Test
    void soulHeartGainsShowEvenInFullHeartsAndOddInHalfHearts() throws IOException {
        Map<String, String> gains = Map.of("soul_half_per_use = 4\n", "+2 soul hearts",
                "soul_half_per_use = 3\n", "+3 soul half-hearts", "soul_half_per_use = 1\n", "+1 soul half-heart");
        // Map.of gives no fixed order, so each entry gets a fresh player named by this counter,
        // whatever order the entries come in.
        int player = 0;
        for (Map.Entry<String, String> gain : gains.entrySet()) {
            config(gain.getKey());
            ServerPlayer user = ItemJobsTest.holding("Gainer" + player++, ModItems.SOUL_HEART, 1);
            SERVER.useItem(user);
            assertEquals("Soul energy surrounds you (" + gain.getValue() + ").", lastMessage(user));
        }
    }

    @Test
    void loginBringsStoredSoulHeartsUnderALoweredCap() throws IOException {
        ServerPlayer player = SERVER.join("Returning");
        console("heartprogression soul set Returning 10");
        config("soul_half_cap = 4\n");
        // The player is already online, so the login event is posted by hand to run the login
        // handling.
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        // The stored 10 is lowered to the new cap of 4.
        assertEquals(4, SoulHeartsData.get(player));
    }
}
