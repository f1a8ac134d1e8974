package net.elretec.heartprogression.util;

import net.minecraft.server.level.ServerPlayer;
import net.elretec.heartprogression.data.SoulHeartsData;

/**
 * Pushes the HUD values the game does not sync by itself; health and max health are synced by the
 * game, so this sends the soul-heart total.
 */
public final class HeartHudSync {
    /**
     * Only static methods, so no instance is ever made.
     */
    private HeartHudSync() {
    }

    public static void sync(ServerPlayer player) {
        SoulHeartsData.sync(player);
    }
}
