// Stand-in for the host, not its real code.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    private final Map<Attributes, AttributeInstance> attributes = new EnumMap<>(Attributes.class);
    private final Map<MobEffects, MobEffectInstance> effects = new EnumMap<>(MobEffects.class);
    private float health;

    protected LivingEntity(Level level, String name) {
        super(level, name);
        for (Attributes attribute : Attributes.values()) {
            attributes.put(attribute, new AttributeInstance(attribute.defaultValue()));
        }
        health = getMaxHealth();
    }

    public float getHealth() {
        return health;
    }

    public void setHealth(float health) {
        this.health = Math.max(0, Math.min(health, getMaxHealth()));
    }

    public float getMaxHealth() {
        return (float) getAttribute(Attributes.MAX_HEALTH).getValue();
    }

    public AttributeInstance getAttribute(Attributes attribute) {
        return attributes.get(attribute);
    }

    /** (host) A new instance of an effect replaces the one before; this host does not count them down. */
    public void addEffect(MobEffectInstance effect) {
        // The game's addEffect returns whether the effect was added; this one returns nothing.
        effects.put(effect.effect(), effect);
    }

    /** (host) */
    public Collection<MobEffectInstance> getActiveEffects() {
        return effects.values();
    }
}
