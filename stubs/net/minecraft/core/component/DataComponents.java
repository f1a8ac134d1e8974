// Stand-in for the host, not its real code.
package net.minecraft.core.component;

import net.minecraft.world.item.component.Consumable;

public final class DataComponents {
    public static final DataComponentType<Consumable> CONSUMABLE = new DataComponentType<>("consumable");

    private DataComponents() {
    }
}
