// Stand-in for the host, not its real code.
package net.minecraft.core.registries;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;

public final class Registries {
    private static final ResourceLocation ROOT = ResourceLocation.parse("root");
    public static final ResourceKey<Item> ITEM = new ResourceKey<>(ROOT, ResourceLocation.parse("item"));
    public static final ResourceKey<CreativeModeTab> CREATIVE_MODE_TAB = new ResourceKey<>(ROOT, ResourceLocation.parse("creative_mode_tab"));

    private Registries() {
    }
}
