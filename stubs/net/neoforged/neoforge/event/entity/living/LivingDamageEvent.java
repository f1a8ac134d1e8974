// Stand-in for the host, not its real code.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;

public final class LivingDamageEvent {
    private LivingDamageEvent() {
    }

    /** Posted before damage is taken; listeners may change the amount. */
    public static final class Pre {
        private final LivingEntity entity;
        private float newDamage;

        public Pre(LivingEntity entity, float damage) {
            this.entity = entity;
            this.newDamage = damage;
        }

        public LivingEntity getEntity() {
            return entity;
        }

        public float getNewDamage() {
            return newDamage;
        }

        public void setNewDamage(float newDamage) {
            this.newDamage = newDamage;
        }
    }
}
