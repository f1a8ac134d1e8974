package net.elretec.heartprogression.world.item;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.elretec.heartprogression.config.HeartProgressionConfig;
import net.elretec.heartprogression.util.PlayerHeartState;

/**
 * Custom item for Heartbloom Fruit.
 *
 * <p>When eaten, it grants a permanent +1 heart increase, subject to progression restrictions.</p>
 *
 * <p>Heartbloom works as a "heart progression fruit":
 * it only grows the player's max health when they have reached the required heart thresholds.</p>
 */
public class HeartbloomFruitItem extends Item {

    public HeartbloomFruitItem(Properties props) {
        super(props);
    }

    /**
     * Called automatically when the player finishes "eating" the item.
     *
     * <p>Throughout the method, we enforce:</p>
     * <ul>
     *   <li>Player data must be initialized</li>
     *   <li>The player must be at least at the first-row stage</li>
     *   <li>May not exceed the second-row stage</li>
     * </ul>
     *
     * <p>Successful use results in:</p>
     * <ul>
     *   <li>+1 hearts added to persistent data</li>
     *   <li>Max health update and HUD sync</li>
     *   <li>Full heal</li>
     *   <li>Optional flavor text for reaching the second-row cap</li>
     * </ul>
     *
     * If checks fail, the player receives a theme-specific message and the fruit is not consumed.
     */
    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        // This method is only meaningful for server-side logic.
        if (!level.isClientSide() && entity instanceof ServerPlayer sp) {

            // Fresh state per use; all persistent values live in the player's persistent data, not
            // in this object.
            PlayerHeartState state = PlayerHeartState.of(sp, HeartProgressionConfig.startHearts());
            state.ensureInitialized(); // set defaults on first use

            // Example with caps 10 and 20: 9 hearts is refused, 10 to 19 gain one heart, 20 or
            // more is refused.
            final int now = state.getTotalHearts();
            final int firstRowCap = HeartProgressionConfig.firstRowCap();
            final int secondRowCap = HeartProgressionConfig.secondRowCap();

            // Player hasn't reached the first-row requirement yet
            if (now < firstRowCap) {
                sp.sendSystemMessage(Component.literal("Your body is not ready for this power yet.")
                        .withStyle(ChatFormatting.DARK_PURPLE));
                // returning original stack prevents consumption
                return stack;
            }

            // Player is already at max allowed hearts
            if (now >= secondRowCap) {
                sp.sendSystemMessage(Component.literal("You feel absolutely unstoppable.")
                        .withStyle(ChatFormatting.DARK_RED));
                // Returning the stack unchanged skips the base consumption, so the fruit stays in
                // hand.
                return stack;
            }

            // SUCCESS — grant +1 heart
            int newHearts = now + 1;
            // The total is written before applyMaxHealth reads it back, so this order matters.
            state.setTotalHearts(newHearts);
            state.applyMaxHealth();
            // Healing after the max-health update fills the player to the new, larger maximum.
            sp.setHealth(sp.getMaxHealth());

            sp.sendSystemMessage(Component.literal(
                            "You consume the Heartbloom Fruit... your life blossoms beyond mortal limits (+1 heart).")
                    .withStyle(ChatFormatting.GREEN));

            // Flavor text when hitting the cap
            if (newHearts == secondRowCap) {
                // Only fires on the exact step that reaches the cap, not on later refused
                // attempts.
                sp.sendSystemMessage(Component.literal("Your heart overflows with Ruby light.")
                        .withStyle(ChatFormatting.RED, ChatFormatting.BOLD));
            }

            // Only the success path reaches the base call, which shrinks the stack and applies the
            // food and consume effects.
            return super.finishUsingItem(stack, level, entity);
        }
        // The client side and non-player eaters return the stack untouched, without heart changes
        // or consumption.
        return stack;
    }
}
