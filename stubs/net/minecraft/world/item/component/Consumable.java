// Stand-in for the host, not its real code.
package net.minecraft.world.item.component;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.consume_effects.ApplyStatusEffectsConsumeEffect;

public final class Consumable {
    private final List<ApplyStatusEffectsConsumeEffect> effects;

    private Consumable(List<ApplyStatusEffectsConsumeEffect> effects) {
        this.effects = List.copyOf(effects);
    }

    public static Builder builder() {
        return new Builder();
    }

    /** (host) */
    public void onConsume(LivingEntity entity) {
        // Only the effects run here; the game's version also takes the level and stack and plays
        // the eating sound.
        effects.forEach(effect -> effect.apply(entity));
    }

    public static final class Builder {
        private final List<ApplyStatusEffectsConsumeEffect> effects = new ArrayList<>();

        /** Eating takes no time in this host. */
        public Builder consumeSeconds(float seconds) {
            return this;
        }

        public Builder onConsume(ApplyStatusEffectsConsumeEffect effect) {
            effects.add(effect);
            return this;
        }

        public Consumable build() {
            return new Consumable(effects);
        }
    }
}
