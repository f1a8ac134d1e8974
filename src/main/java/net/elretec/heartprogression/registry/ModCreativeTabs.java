package net.elretec.heartprogression.registry;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.elretec.heartprogression.HeartProgressionMod;

/**
 * Handles custom creative tab registration for the Heart Progression mod.
 *
 * <p>This class registers a dedicated creative tab so that
 * Heart Progression items can be browsed in their own tab.</p>
 *
 * <p>This class uses NeoForge's {@link DeferredRegister} system.
 * Creative tabs MUST be registered on the mod event bus.</p>
 */
public final class ModCreativeTabs {

    /**
     * DeferredRegister for creative mode tabs under the "heartprogression" mod namespace.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, HeartProgressionMod.MODID);

    /**
     * The primary Heart Progression creative tab.
     *
     * <p>Displays:</p>
     * <ul>
     *   <li>Ruby Heart</li>
     *   <li>Heartbloom Fruit</li>
     *   <li>Soul Heart</li>
     * </ul>
     */
    public static final Supplier<CreativeModeTab> HEARTPROGRESSION_TAB =
            CREATIVE_MODE_TABS.register("heartprogression_tab", () ->
                    CreativeModeTab.builder()
                            .title(Component.translatable("itemGroup.heartprogression.main"))
                            // Ruby Heart serves as the tab icon in the creative menu
                            .icon(() -> new ItemStack(ModItems.RUBY_HEART.get()))

                            // Item entries shown in the tab
                            .displayItems((params, output) -> {
                                // Entries appear in the tab in this order; each supplier is
                                // resolved here, so the items must already be registered when the
                                // tab is built.
                                output.accept(ModItems.RUBY_HEART.get());
                                output.accept(ModItems.HEARTBLOOM_FRUIT.get());
                                output.accept(ModItems.SOUL_HEART.get());
                            })
                            .build());

    private ModCreativeTabs() {}

    /**
     * Registers this class to the mod event bus.
     *
     * @param bus the mod-specific event bus
     */
    public static void register(IEventBus bus) {
        // Must be called during mod construction on the mod bus, or the tab never reaches the
        // registry.
        CREATIVE_MODE_TABS.register(bus);
    }
}
