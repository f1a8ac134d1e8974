// Stand-in for the host, not its real code.
package net.minecraft.world.item.consume_effects;

import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;

public record ApplyStatusEffectsConsumeEffect(List<MobEffectInstance> effects, float probability) {
    /** (host) */
    public void apply(LivingEntity entity) {
        if (ThreadLocalRandom.current().nextFloat() < probability) {
            // Adds the same shared instances; the game adds a copy of each.
            effects.forEach(entity::addEffect);
        }
    }
}
