/*
 * Names the persistent-data keys for a player's heart initialization flag and total heart count.
 */
package net.elretec.heartprogression.data;

public final class PlayerPersistentKeys {
    public static final String HEARTPROGRESSION_INITIALIZED = "heartprogression_initialized";
    public static final String HEARTPROGRESSION_TOTAL_HEARTS = "heartprogression_total_hearts";

    private PlayerPersistentKeys() {
    }
}
