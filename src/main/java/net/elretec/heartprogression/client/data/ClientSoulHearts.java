/*
 * Holds one static soul half-heart count that the HUD overlay reads; set clamps negatives to zero.
 */
package net.elretec.heartprogression.client.data;

public final class ClientSoulHearts {

    private static int halfHearts;

    private ClientSoulHearts() {
    }

    public static int get() {
        return halfHearts;
    }

    public static void set(int value) {
        halfHearts = Math.max(0, value);
    }
}
