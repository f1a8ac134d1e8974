// Stand-in for the host, not its real code.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final Abilities abilities = new Abilities();
    private final Cooldowns cooldowns = new Cooldowns();
    private final List<Component> messages = new ArrayList<>();
    private ItemStack mainHand = ItemStack.EMPTY;

    protected Player(Level level, String name) {
        super(level, name);
    }

    public Abilities getAbilities() {
        return abilities;
    }

    public Cooldowns getCooldowns() {
        return cooldowns;
    }

    public void sendSystemMessage(Component message) {
        messages.add(message);
    }

    /** (host) The system messages this player was sent, kept for tests and the example. */
    public List<Component> getMessages() {
        return messages;
    }

    /** This host has no spectator mode. */
    public boolean isSpectator() {
        return false;
    }

    /** (host) */
    public ItemStack getMainHandItem() {
        return mainHand;
    }

    /** (host) */
    public void setItemInHand(ItemStack stack) {
        mainHand = stack;
    }

    public static final class Abilities {
        public boolean instabuild;
    }

    /** Cooldowns by item, in ticks left. */
    public static final class Cooldowns {
        private final Map<Item, Integer> ticksLeft = new HashMap<>();

        public void addCooldown(ItemStack stack, int ticks) {
            if (ticks > 0) {
                // Keyed by item here; the game keys by cooldown group, which items may share.
                ticksLeft.put(stack.getItem(), ticks);
            }
        }

        /** (host) */
        public boolean isOnCooldown(ItemStack stack) {
            return ticksLeft.containsKey(stack.getItem());
        }

        /** (host) */
        public void tick(int ticks) {
            // The game's tick takes no argument and advances one tick; this counts down the given
            // ticks at once.
            ticksLeft.replaceAll((item, left) -> left - ticks);
            ticksLeft.values().removeIf(left -> left <= 0);
        }
    }
}
