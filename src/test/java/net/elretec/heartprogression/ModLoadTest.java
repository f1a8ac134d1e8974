/*
 * Checks that loading the mod registers its items and creative tab, under the names and order the
 * game shows.
 */
package net.elretec.heartprogression;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredRegister;

class ModLoadTest {
    private static String name(ItemStack stack) {
        return stack.getItem().getName().getString();
    }

    @Test
    void loadingRegistersTheItemsAndTheirTab() {
        // Touching TestHost.SERVER runs TestHost's static block, which loads the mod before any
        // registry is read.
        assertNotNull(TestHost.SERVER, "the mod is loaded with the shared server");
        Item ruby = DeferredRegister.get(Registries.ITEM, ResourceLocation.parse("heartprogression:ruby_heart"));
        assertEquals("Ruby Heart", ruby.getName().getString());
        CreativeModeTab tab = DeferredRegister.get(Registries.CREATIVE_MODE_TAB, ResourceLocation.parse("heartprogression:heartprogression_tab"));
        assertEquals("Heart Progression", tab.getDisplayName().getString());
        assertEquals("Ruby Heart", name(tab.getIconItem()));
        // The tab lists the items in this order, with Ruby Heart also as its icon.
        assertEquals(List.of("Ruby Heart", "Heartbloom Fruit", "Soul Heart"), tab.getDisplayItems().stream().map(ModLoadTest::name).toList());
    }
}
