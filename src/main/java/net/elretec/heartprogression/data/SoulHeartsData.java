package net.elretec.heartprogression.data;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.elretec.heartprogression.network.HeartProgressionNetworking;
import net.elretec.heartprogression.util.HeartHudSync;

/**
 * Stores Soul Hearts in HALF-HEART units (2 half-hearts = 1 full heart).
 * Capped by config soul_half_cap (default 10 half-hearts = 5 full hearts).
 * Uses the player's persistent data.
 */
public final class SoulHeartsData {
    private static final String NBT_KEY = "heartprogression_soul_halfhearts";

    private SoulHeartsData() {}

    /**
     * A missing or negative stored value reads as 0.
     */
    public static int get(Player player) {
        return Math.max(0, player.getPersistentData().getInt(NBT_KEY).orElse(0));
    }

    /**
     * Sets the stored amount in HALF-HEART units and syncs the player.
     */
    public static void set(Player player, int halfHearts) {
        int clamped = Math.max(0, halfHearts);
        player.getPersistentData().putInt(NBT_KEY, clamped);
        // Only a server player is synced; on the client side the value is just stored.
        if (player instanceof ServerPlayer sp) {
            HeartHudSync.sync(sp);
            // Also update the client immediately so the HUD changes without re-entering the world
            HeartProgressionNetworking.syncSoulHearts(sp, clamped);
        }
    }

    /**
     * Add to soul hearts in HALF-HEART units, clamped to cap (inclusive). Returns added delta (>= 0).
     */
    public static int add(Player player, int delta, int max) {
        if (delta <= 0) return 0;
        int cur = get(player);
        // The stored value may already be above a lowered cap; then cappedNew is less than cur and
        // the value is lowered, but added still returns 0. E.g. cur 12, max 10, delta 2 stores 10
        // and returns 0.
        int cappedNew = (int) Math.min(Math.max(0, max), (long) Math.max(0, cur) + delta);
        int added = Math.max(0, cappedNew - cur);
        if (cappedNew != cur) {
            set(player, cappedNew);
        } else if (player instanceof ServerPlayer sp) {
            // Even if unchanged, push current soul amount so the HUD stays correct
            HeartProgressionNetworking.syncSoulHearts(sp, cappedNew);
        }
        return added;
    }

    /**
     * Spend soul hearts in HALF-HEART units, returns actually spent (0..halfHearts).
     */
    public static int spend(Player player, int halfHearts) {
        if (halfHearts <= 0) return 0;
        int cur = get(player);
        int spent = Math.max(0, Math.min(cur, halfHearts));
        if (spent > 0) {
            set(player, cur - spent);
        } else if (player instanceof ServerPlayer sp) {
            HeartProgressionNetworking.syncSoulHearts(sp, cur); // sync unchanged value
        }
        return spent;
    }

    public static void clear(Player player) {
        set(player, 0);
    }

    /**
     * Clamp stored soul hearts to a maximum cap in HALF-HEART units (e.g., after cap reduction).
     */
    public static void clampToMax(Player player, int max) {
        int cur = get(player);
        int clamped = Math.min(cur, Math.max(0, max));
        if (clamped != cur) {
            set(player, clamped);
        } else if (player instanceof ServerPlayer sp) {
            HeartProgressionNetworking.syncSoulHearts(sp, clamped);
        }
    }

    // Pushes the current soul heart amount to the client
    public static void sync(ServerPlayer player) {
        HeartProgressionNetworking.syncSoulHearts(player, get(player));
    }
}
