// Stand-in for the host, not its real code.
package net.neoforged.fml;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Locale;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import net.minecraft.core.registries.Registries;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.EventBus;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.network.event.RegisterClientPayloadHandlersEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

/**
 * Loads a mod as the loader does; once per JVM, since registers and the game bus are static.
 */
public final class ModLoader {
    private ModLoader() {
    }

    public static ModContainer load(Class<?> modClass) throws ReflectiveOperationException, IOException {
        String modId = modClass.getAnnotation(Mod.class).value();
        if (!declaredModIds().contains(modId)) {
            throw new IllegalStateException("META-INF/neoforge.mods.toml declares no mod " + modId);
        }
        IEventBus modBus = new EventBus();
        ModContainer container = new ModContainer();
        modClass.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, container);
        for (var config : container.getConfigs().entrySet()) {
            Path file = Path.of("config", modId + "-" + config.getKey().name().toLowerCase(Locale.ROOT) + ".toml");
            // A missing file is left missing and the defaults stand; the loader writes one with
            // the defaults.
            if (Files.exists(file)) {
                config.getValue().load(file);
            }
        }
        // Only the item and creative-tab registries get a register event, items first; the loader
        // fires one for every registry.
        modBus.post(new RegisterEvent(Registries.ITEM));
        modBus.post(new RegisterEvent(Registries.CREATIVE_MODE_TAB));
        modBus.post(new RegisterPayloadHandlersEvent());
        if (FMLEnvironment.dist == Dist.CLIENT) {
            modBus.post(new RegisterClientPayloadHandlersEvent());
        }
        return container;
    }

    private static List<String> declaredModIds() throws IOException {
        URL modsToml = ModLoader.class.getClassLoader().getResource("META-INF/neoforge.mods.toml");
        if (modsToml == null) {
            return List.of();
        }
        try (InputStream in = modsToml.openStream()) {
            List<Config> mods = new TomlParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getOrElse("mods", List.of());
            return mods.stream().map(mod -> mod.<String>get("modId")).toList();
        }
    }
}
