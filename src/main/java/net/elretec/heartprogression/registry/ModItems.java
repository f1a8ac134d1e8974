package net.elretec.heartprogression.registry;

import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.item.consume_effects.ApplyStatusEffectsConsumeEffect;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.elretec.heartprogression.HeartProgressionMod;
import net.elretec.heartprogression.world.item.HeartbloomFruitItem;
import net.elretec.heartprogression.world.item.RubyHeartItem;
import net.elretec.heartprogression.world.item.SoulHeartItem;

/**
 * Registers all custom items for the Heart Progression mod.
 *
 * <p>This includes:</p>
 * <ul>
 *   <li>Ruby Heart</li>
 *   <li>Heartbloom Fruit - consumable food item that grants regeneration and saturation.</li>
 *   <li>Soul Heart</li>
 * </ul>
 *
 * <p>Items are registered using NeoForge's {@link DeferredRegister} system and must be added
 * to the mod event bus via {@link #register(IEventBus)}.</p>
 */
public final class ModItems {

    /** Deferred registry for all Heart Progression items. */
    public static final DeferredRegister.Items ITEMS =
            DeferredRegister.createItems(HeartProgressionMod.MODID);

    /** Resource key for the Ruby Heart item. */
    private static final ResourceKey<Item> RUBY_HEART_KEY =
            ResourceKey.create(
                    Registries.ITEM,
                    ResourceLocation.parse("heartprogression:ruby_heart")
            );

    /** Resource key for the Heartbloom Fruit item. */
    private static final ResourceKey<Item> HEARTBLOOM_FRUIT_KEY =
            ResourceKey.create(
                    Registries.ITEM,
                    ResourceLocation.parse("heartprogression:heartbloom_fruit")
            );

    /** Resource key for the Soul Heart item. */
    private static final ResourceKey<Item> SOUL_HEART_KEY =
            ResourceKey.create(
                    Registries.ITEM,
                    ResourceLocation.parse("heartprogression:soul_heart")
            );

    /*
     * -----------------------------------------------------------
     * FOOD & CONSUMABLE DEFINITIONS (used by Heartbloom Fruit)
     * -----------------------------------------------------------
     */

    /**
     * Basic nutrition/saturation values for Heartbloom Fruit.
     * These determine:
     * <ul>
     *     <li>How much hunger it restores</li>
     *     <li>Its saturation modifier</li>
     * </ul>
     */
    private static final FoodProperties HEARTBLOOM_FOOD =
            new FoodProperties.Builder()
                    .nutrition(4) // restores 2 hunger bars
                    .saturationModifier(0.6f)
                    .alwaysEdible() // allows eating even when not hungry
                    .build();

    /**
     * Consumable behavior for Heartbloom Fruit.
     *
     * <p>This component determines:</p>
     * <ul>
     *   <li>The "consume" timing (like eating or drinking potions)</li>
     *   <li>Status effects applied when consumed</li>
     * </ul>
     */
    private static final Consumable HEARTBLOOM_CONSUMABLE =
            Consumable.builder()
                    .consumeSeconds(1.6f) // how long the player must eat it
                    .onConsume(new ApplyStatusEffectsConsumeEffect(
                            List.of(
                                    // regen I for 5 seconds
                                    new MobEffectInstance(MobEffects.REGENERATION, 20 * 5, 0),
                                    // saturation I for 2 seconds
                                    new MobEffectInstance(MobEffects.SATURATION, 20 * 2, 0)
                            ),
                            1.0f // 100% chance to apply effects
                    ))
                    .build();

    /*
     * -----------------------------------------------------------
     * ITEM REGISTRATION
     * -----------------------------------------------------------
     */

    /**
     * Ruby Heart.
     */
    public static final DeferredItem<Item> RUBY_HEART =
            ITEMS.register("ruby_heart", () ->
                    new RubyHeartItem(new Item.Properties()
                            .stacksTo(16)
                            .useItemDescriptionPrefix()
                            .setId(RUBY_HEART_KEY)
                    ));

    /**
     * Heartbloom Fruit — a special consumable item.
     * Applies regen and allows interaction with the heart progression system.
     */
    public static final DeferredItem<Item> HEARTBLOOM_FRUIT =
            ITEMS.register("heartbloom_fruit", () ->
                    new HeartbloomFruitItem(new Item.Properties()
                            .stacksTo(16)
                            .food(HEARTBLOOM_FOOD) // basic food definition
                            .component(DataComponents.CONSUMABLE, HEARTBLOOM_CONSUMABLE) // custom consume logic
                            .useItemDescriptionPrefix()
                            .setId(HEARTBLOOM_FRUIT_KEY)
                    ));

    /**
     * Soul Heart.
     */
    public static final DeferredItem<Item> SOUL_HEART =
            ITEMS.register("soul_heart", () ->
                    new SoulHeartItem(new Item.Properties()
                            .stacksTo(16)
                            .useItemDescriptionPrefix()
                            .setId(SOUL_HEART_KEY)
                    ));

    /**
     * Static holder only; all items live in ITEMS.
     */
    private ModItems() {
        // Prevent instantiation
    }

    /**
     * Registers all items onto the mod event bus.
     *
     * @param bus the mod event bus used by NeoForge
     */
    public static void register(IEventBus bus) {
        // Call once on the mod bus during construction; the DeferredItem fields cannot be resolved
        // until this register has fired.
        ITEMS.register(bus);
    }
}
