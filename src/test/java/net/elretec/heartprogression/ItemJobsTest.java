/*
 * Uses each of the mod's three items through the shared server and checks hearts, health, stack
 * counts, messages, sounds and effects. The checks rely on the default config: a start of 3
 * hearts, row caps of 10 and 20, 2 soul half-hearts per use, a soul cap of 10 and a cooldown of 30
 * ticks. The holding helper, which ConfigTest also uses, joins a new player with the given stack
 * in hand.
 */
package net.elretec.heartprogression;

import static net.elretec.heartprogression.TestHost.SERVER;
import static net.elretec.heartprogression.TestHost.console;
import static net.elretec.heartprogression.TestHost.lastMessage;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredItem;
import net.elretec.heartprogression.data.SoulHeartsData;
import net.elretec.heartprogression.registry.ModItems;

class ItemJobsTest {
    static ServerPlayer holding(String name, DeferredItem<?> item, int count) {
        ServerPlayer player = SERVER.join(name);
        player.setItemInHand(new ItemStack(item.get(), count));
        return player;
    }

    @Test
    void rubyHeartAddsOneHeartAUseUpToTheFirstRowCap() {
        // From 3 hearts, only 7 of the 8 rubies fit under the first row cap of 10, so one is left
        // over.
        ServerPlayer player = holding("Ruby", ModItems.RUBY_HEART, 8);
        int sounds = SERVER.overworld().getSounds().size();
        for (int use = 0; use < 8; use++) {
            SERVER.useItem(player);
        }
        assertEquals(20.0F, player.getMaxHealth());
        // Each use also fills health to the new maximum.
        assertEquals(20.0F, player.getHealth());
        assertEquals(1, player.getMainHandItem().getCount());
        // One sound per use that worked; the count is taken relative to earlier sounds because the
        // overworld is shared.
        assertEquals(sounds + 7, SERVER.overworld().getSounds().size());
        // Message 6 is the seventh, the last use that worked, and the refused eighth use sends the
        // message after it.
        assertEquals("Your life force grows (+1 heart).", player.getMessages().get(6).getString());
        assertEquals("You feel your body can't hold more basic heart power.", lastMessage(player));
    }

    @Test
    void heartbloomFruitGrowsHeartsOnlyBetweenTheRowCaps() {
        ServerPlayer player = holding("Bloom", ModItems.HEARTBLOOM_FRUIT, 3);
        SERVER.useItem(player);
        assertEquals("Your body is not ready for this power yet.", lastMessage(player));
        // At 3 hearts, below the first row cap, the fruit is refused and not used up.
        assertEquals(3, player.getMainHandItem().getCount());

        console("heartprogression hearts set Bloom 19");
        player.getMessages().clear();
        // Health is set to 1 to show that the fruit brings it back up to full.
        player.setHealth(1);
        SERVER.useItem(player);
        // 19 + 1 = 20 hearts, the second row cap, which is 40 HP.
        assertEquals(40.0F, player.getMaxHealth());
        assertEquals(40.0F, player.getHealth());
        assertEquals(2, player.getMainHandItem().getCount());
        // Both effects are applied, in this order.
        assertEquals(List.of(MobEffects.REGENERATION, MobEffects.SATURATION),
                player.getActiveEffects().stream().map(MobEffectInstance::effect).toList());
        assertEquals(List.of("You consume the Heartbloom Fruit... your life blossoms beyond mortal limits (+1 heart).",
                "Your heart overflows with Ruby light."), player.getMessages().stream().map(Component::getString).toList());

        SERVER.useItem(player);
        assertEquals("You feel absolutely unstoppable.", lastMessage(player));
        // At the second row cap the fruit is refused and the stack stays at 2.
        assertEquals(2, player.getMainHandItem().getCount());
    }

    @Test
    void soulHeartAddsHalfHeartsWithACooldownUpToTheCap() {
        ServerPlayer player = holding("Soul", ModItems.SOUL_HEART, 8);
        SERVER.useItem(player);
        // One use gives 2 half-hearts, one full soul heart.
        assertEquals(2, SoulHeartsData.get(player));
        assertEquals("Soul energy surrounds you (+1 soul heart).", lastMessage(player));
        assertEquals(7, player.getMainHandItem().getCount());

        SERVER.tick(29);
        SERVER.useItem(player);
        // After 29 ticks the 30-tick cooldown still blocks the use, so nothing is added.
        assertEquals(2, SoulHeartsData.get(player));
        SERVER.tick(1);
        SERVER.useItem(player);
        assertEquals(4, SoulHeartsData.get(player));

        console("heartprogression soul set Soul 10");
        // The 30 ticks clear the cooldown, so the next refusal comes only from being at the cap.
        SERVER.tick(30);
        SERVER.useItem(player);
        assertEquals("Your soul hearts are full.", lastMessage(player));
        // Only the two uses that worked took an item (8 → 6); the blocked use and the one refused
        // when full did not.
        assertEquals(6, player.getMainHandItem().getCount());
    }
}
