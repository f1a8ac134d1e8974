// Stand-in for the host, not its real code.
package net.minecraft.world.entity.ai.attributes;

public enum Attributes {
    MAX_HEALTH(20.0);

    private final double defaultValue;

    Attributes(double defaultValue) {
        this.defaultValue = defaultValue;
    }

    public double defaultValue() {
        return defaultValue;
    }
}
