// Stand-in for the host, not its real code.
package net.minecraft.world.entity.ai.attributes;

/**
 * An attribute's value; this host has no modifiers, so the value is the base value.
 */
public class AttributeInstance {
    private double baseValue;

    public AttributeInstance(double baseValue) {
        this.baseValue = baseValue;
    }

    public void setBaseValue(double baseValue) {
        this.baseValue = baseValue;
    }

    public double getValue() {
        // Unclamped, unlike Minecraft's ranged attributes.
        return baseValue;
    }
}
