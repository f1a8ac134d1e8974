/*
 * Lets stored soul half-hearts absorb incoming player damage before it is applied. On death, the
 * clone event copies the heart-progression keys to the new player and resets soul hearts. Incoming
 * damage is rounded up, and that many half-hearts are spent from storage. The damage is then
 * lowered by the amount spent, with a floor of zero.
 */
package net.elretec.heartprogression.events;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.elretec.heartprogression.HeartProgressionMod;
import net.elretec.heartprogression.data.PlayerPersistentKeys;
import net.elretec.heartprogression.data.SoulHeartsData;

@EventBusSubscriber(modid = HeartProgressionMod.MODID)
public final class SoulHeartsEvents {
    private SoulHeartsEvents() {}

    @SubscribeEvent
    public static void onLivingDamage(LivingDamageEvent.Pre event) {
        if (!(event.getEntity() instanceof Player player)) return;
        // Reads the damage as already adjusted by earlier listeners, not the original amount.
        final float incoming = event.getNewDamage();
        if (incoming <= 0) return;

        // One stored half-heart absorbs one point of damage
        int neededHalfHearts = (int) Math.ceil(incoming);
        // Spends the smaller of the stored amount and the amount needed. With 3.4 incoming, 4 are
        // needed. If 2 are stored, the damage becomes 1.4. If 10 are stored, 4 are spent and the
        // damage drops to 0.
        int spent = SoulHeartsData.spend(player, neededHalfHearts);
        if (spent > 0) {
            float reduced = Math.max(0, incoming - spent);
            event.setNewDamage(reduced);
        }
    }

    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event) {
        // Clones that are not caused by death return here without copying anything.
        if (!event.isWasDeath()) {
            return;
        }

        Player newPlayer = event.getEntity();
        CompoundTag originalData = event.getOriginal().getPersistentData();
        CompoundTag newData = newPlayer.getPersistentData();

        // Each key is copied only when present on the old player, so a missing key stays absent.
        originalData.getBoolean(PlayerPersistentKeys.HEARTPROGRESSION_INITIALIZED)
            .ifPresent(value -> newData.putBoolean(PlayerPersistentKeys.HEARTPROGRESSION_INITIALIZED, value));
        originalData.getInt(PlayerPersistentKeys.HEARTPROGRESSION_TOTAL_HEARTS)
            .ifPresent(value -> newData.putInt(PlayerPersistentKeys.HEARTPROGRESSION_TOTAL_HEARTS, value));

        // Soul hearts always start at zero after death.
        SoulHeartsData.clear(newPlayer);
    }
}
