/*
 * Sets up the mod when the loader constructs it. It registers the common config spec, the items
 * and the creative tabs, and attaches networking registration to the mod bus. It then subscribes
 * the gameplay event classes and command registration to the game event bus. Client-only listeners
 * are added only on the physical client, so a dedicated server never links the HUD overlay or the
 * client networking handlers.
 */
package net.elretec.heartprogression;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.common.NeoForge;
import net.elretec.heartprogression.client.SoulHeartHudOverlay;
import net.elretec.heartprogression.commands.HeartProgressionCommands;
import net.elretec.heartprogression.config.HeartProgressionConfig;
import net.elretec.heartprogression.events.CommonEvents;
import net.elretec.heartprogression.events.SoulHeartsEvents;
import net.elretec.heartprogression.network.HeartProgressionNetworking;
import net.elretec.heartprogression.registry.ModCreativeTabs;
import net.elretec.heartprogression.registry.ModItems;

@Mod(HeartProgressionMod.MODID)
public final class HeartProgressionMod {

    public static final String MODID = "heartprogression";

    public HeartProgressionMod(IEventBus modBus, ModContainer container) {
        container.registerConfig(ModConfig.Type.COMMON, HeartProgressionConfig.COMMON_SPEC);

        ModItems.register(modBus);
        ModCreativeTabs.register(modBus);

        modBus.addListener(HeartProgressionNetworking::register);

        // register(Class) subscribes the class's static @SubscribeEvent methods, whereas
        // addListener takes a single method reference.
        NeoForge.EVENT_BUS.register(CommonEvents.class);
        NeoForge.EVENT_BUS.register(SoulHeartsEvents.class);
        NeoForge.EVENT_BUS.addListener(HeartProgressionCommands::register);

        if (FMLEnvironment.dist == Dist.CLIENT) {
            modBus.addListener(HeartProgressionNetworking::registerClient);
            NeoForge.EVENT_BUS.addListener(HeartProgressionNetworking::onClientLogout);
            NeoForge.EVENT_BUS.addListener(SoulHeartHudOverlay::onRenderLayer);
        }
    }
}
