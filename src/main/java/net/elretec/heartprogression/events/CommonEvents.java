/*
 * Handles player login, respawn and right-clicks with the Ruby and Soul heart items, all on the
 * server side. Ruby use adds one permanent heart up to the first-row cap, then restores max health
 * and heals the player to full. Soul use adds half-hearts up to the configured cap, then sends a
 * chat message, plays a sound and applies a cooldown. Login and respawn re-apply the stored max
 * health. Login trims soul hearts to the current cap, and respawn clears them.
 */
package net.elretec.heartprogression.events;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.elretec.heartprogression.HeartProgressionMod;
import net.elretec.heartprogression.config.HeartProgressionConfig;
import net.elretec.heartprogression.data.SoulHeartsData;
import net.elretec.heartprogression.util.PlayerHeartState;
import net.elretec.heartprogression.world.item.RubyHeartItem;
import net.elretec.heartprogression.world.item.SoulHeartItem;

@EventBusSubscriber(modid = HeartProgressionMod.MODID)
public final class CommonEvents {
    private CommonEvents() {}

    /**
     * Returns whether a heart was granted. When it returns false, nothing has changed and the
     * caller keeps the item.
     */
    private static boolean tryConsumeRuby(ServerPlayer sp) {
        final int startHearts = HeartProgressionConfig.startHearts();
        final int firstRowCap = HeartProgressionConfig.firstRowCap();

        final PlayerHeartState state = PlayerHeartState.of(sp, startHearts);
        // Initializes the state before reading, so a player with no stored total is seeded with
        // startHearts.
        state.ensureInitialized();

        final int now = state.getTotalHearts();
        // With a cap of 10: a total of 9 becomes 10, and the next use is refused here.
        if (now >= firstRowCap) {
            sp.sendSystemMessage(Component.literal("You feel your body can't hold more basic heart power.")
                .withStyle(ChatFormatting.RED));
            return false;
        }

        final int newHearts = now + 1;
        state.setTotalHearts(newHearts);
        // Max health is updated before healing, so setHealth fills the new, larger maximum.
        state.applyMaxHealth();
        sp.setHealth(sp.getMaxHealth());

        sp.sendSystemMessage(Component.literal("Your life force grows (+1 heart).")
            .withStyle(ChatFormatting.GOLD));
        return true;
    }

    @SubscribeEvent
    public static void onLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer sp) {
            final PlayerHeartState state = PlayerHeartState.of(sp, HeartProgressionConfig.startHearts());
            state.ensureInitialized();
            state.applyMaxHealth();
            // Trims any stored soul hearts that exceed a cap lowered in the config while the
            // player was away.
            SoulHeartsData.clampToMax(sp, HeartProgressionConfig.soulHalfCap());
        }
    }

    @SubscribeEvent
    public static void onRespawn(PlayerEvent.PlayerRespawnEvent event) {
        if (event.getEntity() instanceof ServerPlayer sp) {
            final PlayerHeartState state = PlayerHeartState.of(sp, HeartProgressionConfig.startHearts());
            state.ensureInitialized();
            state.applyMaxHealth();
            // Soul hearts do not survive death. Permanent hearts are only re-applied.
            SoulHeartsData.clear(sp);
        }
    }

    @SubscribeEvent
    public static void onRightClick(PlayerInteractEvent.RightClickItem event) {
        // Only server players are handled. On the client the event passes through unchanged.
        if (!(event.getEntity() instanceof ServerPlayer sp)) return;
        final ItemStack stack = event.getItemStack();
        if (stack.isEmpty()) return;

        boolean handled = false;

        // Ruby is checked first, and handled becomes true even when the player is at the cap. The
        // event is still cancelled, so the item's normal use never runs.
        if (stack.getItem() instanceof RubyHeartItem) {
            if (tryConsumeRuby(sp)) {
                if (!sp.getAbilities().instabuild) {
                    stack.shrink(1);
                }
                sp.level().playSound(null, sp.blockPosition(), SoundEvents.AMETHYST_BLOCK_CHIME, SoundSource.PLAYERS, 0.7f, 0.9f);
            }
            handled = true;
        }

        if (!handled && stack.getItem() instanceof SoulHeartItem) {
            // Returns the amount actually gained. With 9 stored, a cap of 10 and 2 per use, added
            // is 1.
            int added = SoulHeartsData.add(sp, HeartProgressionConfig.soulHalfPerUse(), HeartProgressionConfig.soulHalfCap());
            if (added > 0) {
                String gainText;
                // Even gains are shown as full hearts and odd gains as half-hearts. For example, 4
                // shows "+2 soul hearts" and 1 shows "+1 soul half-heart".
                if (added % 2 == 0) {
                    int fullHearts = added / 2;
                    gainText = (fullHearts == 1 ? "+1 soul heart" : ("+" + fullHearts + " soul hearts"));
                } else {
                    gainText = (added == 1 ? "+1 soul half-heart" : ("+" + added + " soul half-hearts"));
                }

                sp.sendSystemMessage(Component.literal("Soul energy surrounds you (" + gainText + ").")
                    .withStyle(ChatFormatting.AQUA));
                sp.level().playSound(null, sp.blockPosition(), SoundEvents.AMETHYST_BLOCK_CHIME, SoundSource.PLAYERS, 0.9f, 1.2f);

                // The cooldown and item consumption happen only on a successful gain. Creative
                // mode keeps the stack.
                sp.getCooldowns().addCooldown(stack, HeartProgressionConfig.soulCooldownTicks());

                if (!sp.getAbilities().instabuild) {
                    stack.shrink(1);
                }
            } else {
                // At the cap, no item is consumed and no cooldown is applied.
                sp.sendSystemMessage(Component.literal("Your soul hearts are full.")
                    .withStyle(ChatFormatting.GRAY));
            }

            handled = true;
        }

        // Cancelling with SUCCESS stops further processing of the right-click for either heart
        // item.
        if (handled) {
            event.setCanceled(true);
            event.setCancellationResult(InteractionResult.SUCCESS);
        }
    }
}
