// Stand-in for the host, not its real code.
package net.neoforged.neoforge.client.gui;

import net.minecraft.resources.ResourceLocation;

public final class VanillaGuiLayers {
    public static final ResourceLocation FOOD_LEVEL = ResourceLocation.fromNamespaceAndPath("minecraft", "food_level");

    private VanillaGuiLayers() {
    }
}
