/*
 * Checks what happens to a player on the shared server when joining, taking damage and dying, with
 * the default start of 3 hearts.
 */
package net.elretec.heartprogression;

import static net.elretec.heartprogression.TestHost.SERVER;
import static net.elretec.heartprogression.TestHost.console;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.server.level.ServerPlayer;
import net.elretec.heartprogression.data.SoulHeartsData;

class PlayerJobsTest {
    @Test
    void joiningGivesTheStartHearts() {
        ServerPlayer player = SERVER.join("Newcomer");
        assertEquals(List.of("Newcomer: 3 hearts (6.0 HP max)"), console("heartprogression hearts get Newcomer"));
        // A new player starts at full health for 3 hearts, 6.0.
        assertEquals(6.0F, player.getHealth());
    }

    @Test
    void soulHalfHeartsAbsorbDamageFirstPointForPoint() {
        ServerPlayer player = SERVER.join("Shielded");
        console("heartprogression soul set Shielded 4");
        SERVER.hurt(player, 3);
        // 3 damage uses up 3 of the 4 soul half-hearts and leaves health alone.
        assertEquals(1, SoulHeartsData.get(player));
        assertEquals(6.0F, player.getHealth());
        SERVER.hurt(player, 2.5F);
        assertEquals(0, SoulHeartsData.get(player));
        // Of 2.5 damage, the last soul half-heart takes 1 and the other 1.5 reaches health: 6 -
        // 1.5 = 4.5.
        assertEquals(4.5F, player.getHealth());
    }

    @Test
    void deathKeepsPermanentHeartsAndLosesSoulHearts() {
        ServerPlayer player = SERVER.join("Mortal");
        console("heartprogression hearts set Mortal 5");
        console("heartprogression soul set Mortal 6");
        SERVER.hurt(player, 100);
        ServerPlayer respawned = SERVER.getPlayer("Mortal");
        // Respawning puts a new player object under the same name.
        assertNotSame(player, respawned);
        // The 5 permanent hearts (10 HP) stay after death; the 6 soul half-hearts do not.
        assertEquals(10.0F, respawned.getMaxHealth());
        assertEquals(10.0F, respawned.getHealth());
        assertEquals(0, SoulHeartsData.get(respawned));
    }
}
