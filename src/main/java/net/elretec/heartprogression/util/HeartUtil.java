/*
 * Turns a heart count into the player's max-health base at two health points per heart, and lowers
 * current health when it exceeds that cap.
 */
package net.elretec.heartprogression.util;

import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;

public final class HeartUtil {
    private HeartUtil() {}

    public static void applyMaxHealthFromHearts(Player p, int hearts) {
        // Counts below 1 become 1, so 0 hearts gives 2.0 and 10 hearts gives 20.0.
        double newBase = Math.max(1, hearts) * 2.0;
        AttributeInstance inst = p.getAttribute(Attributes.MAX_HEALTH);
        if (inst != null) {
            inst.setBaseValue(newBase);
            if (p.getHealth() > newBase) p.setHealth((float) newBase);
        }
    }
}
