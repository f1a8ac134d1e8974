// Stand-in for the host, not its real code.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class PlayerInteractEvent extends PlayerEvent {
    protected PlayerInteractEvent(Player player) {
        super(player);
    }

    /** Cancellable: a cancelled use ends with the cancellation result. */
    public static final class RightClickItem extends PlayerInteractEvent {
        private final ItemStack stack;
        private boolean canceled;
        /**
         * Starts null here, so a cancelled use with no result set yields null; the game's event
         * starts at PASS.
         */
        private InteractionResult cancellationResult;

        public RightClickItem(Player player, ItemStack stack) {
            super(player);
            this.stack = stack;
        }

        public ItemStack getItemStack() {
            return stack;
        }

        public void setCanceled(boolean canceled) {
            this.canceled = canceled;
        }

        /** (host) */
        public boolean isCanceled() {
            return canceled;
        }

        public void setCancellationResult(InteractionResult result) {
            this.cancellationResult = result;
        }

        /** (host) */
        public InteractionResult getCancellationResult() {
            return cancellationResult;
        }
    }
}
