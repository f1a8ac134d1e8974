// Stand-in for the host, not its real code.
package net.minecraft.world.effect;

public enum MobEffects {
    REGENERATION, SATURATION
}
