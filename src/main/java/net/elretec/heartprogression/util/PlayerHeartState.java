/*
 * Tracks a server player's heart total in that player's persistent data and keeps it at one or
 * more. A caller builds a view with of() and calls ensureInitialized() to store startHearts on
 * first use. It then reads or changes the total and calls applyMaxHealth() to push it to the
 * attribute and to HeartHudSync. All state sits under two persistent keys, so separate instances
 * for the same player share it.
 */
package net.elretec.heartprogression.util;

import net.minecraft.server.level.ServerPlayer;
import net.elretec.heartprogression.data.PlayerPersistentKeys;

public final class PlayerHeartState {
    private final ServerPlayer player;
    private final int startHearts;

    private PlayerHeartState(ServerPlayer player, int startHearts) {
        this.player = player;
        // Start values below 1 become 1, so a configured 0 still stores one heart.
        this.startHearts = Math.max(1, startHearts);
    }

    public static PlayerHeartState of(ServerPlayer player, int startHearts) {
        return new PlayerHeartState(player, startHearts);
    }

    public ServerPlayer getPlayer() {
        return player;
    }

    /** Sets the initial heart total on first use; returns true if it did so. */
    public boolean ensureInitialized() {
        // The flag is written together with the total, so later calls return false and leave an
        // earned total in place.
        boolean initialized = readBoolean(PlayerPersistentKeys.HEARTPROGRESSION_INITIALIZED, false);
        if (!initialized) {
            writeBoolean(PlayerPersistentKeys.HEARTPROGRESSION_INITIALIZED, true);
            writeInt(PlayerPersistentKeys.HEARTPROGRESSION_TOTAL_HEARTS, startHearts);
            return true;
        }
        return false;
    }

    public boolean isInitialized() {
        return readBoolean(PlayerPersistentKeys.HEARTPROGRESSION_INITIALIZED, false);
    }

    public int getTotalHearts() {
        // With no stored total, startHearts is returned, and a stored value below 1 reads as 1.
        int stored = readInt(PlayerPersistentKeys.HEARTPROGRESSION_TOTAL_HEARTS, startHearts);
        return Math.max(1, stored);
    }

    public void setTotalHearts(int hearts) {
        int clamped = Math.max(1, hearts);
        writeInt(PlayerPersistentKeys.HEARTPROGRESSION_TOTAL_HEARTS, clamped);
    }

    public int addHearts(int delta) {
        // Adding a large negative delta floors at one heart; the sum is taken as a long, so a large
        // positive delta stops at the int limit instead of wrapping.
        int newTotal = (int) Math.max(1, Math.min(Integer.MAX_VALUE, (long) getTotalHearts() + delta));
        setTotalHearts(newTotal);
        return newTotal;
    }

    public void applyMaxHealth() {
        // The value passed here is the clamped total, so the attribute base is always at least
        // 2.0.
        HeartUtil.applyMaxHealthFromHearts(player, getTotalHearts());
        HeartHudSync.sync(player);
    }

    /* =========================
       NBT ACCESSOR BLOCK
       ========================= */

    private boolean readBoolean(String key, boolean defValue) {
        // The read yields an Optional, so a missing key falls back to defValue.
        return player.getPersistentData().getBoolean(key).orElse(defValue);
    }

    private int readInt(String key, int defValue) {
        return player.getPersistentData().getInt(key).orElse(defValue);
    }

    private void writeBoolean(String key, boolean value) {
        player.getPersistentData().putBoolean(key, value);
    }

    private void writeInt(String key, int value) {
        player.getPersistentData().putInt(key, value);
    }
}
