// Stand-in for the host, not its real code.
package net.neoforged.neoforge.registries;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;

/**
 * Collects entries of one registry and creates them when the registry event comes.
 */
public class DeferredRegister<T> {
    private static final Map<ResourceKey<?>, Map<ResourceLocation, Object>> REGISTRIES = new HashMap<>();

    private final ResourceKey<T> registryKey;
    private final String namespace;
    private final Map<ResourceLocation, Supplier<? extends T>> factories = new LinkedHashMap<>();

    private DeferredRegister(ResourceKey<T> registryKey, String namespace) {
        this.registryKey = registryKey;
        this.namespace = namespace;
    }

    public static <T> DeferredRegister<T> create(ResourceKey<T> registryKey, String namespace) {
        return new DeferredRegister<>(registryKey, namespace);
    }

    public static Items createItems(String namespace) {
        return new Items(namespace);
    }

    public <I extends T> Supplier<I> register(String name, Supplier<? extends I> factory) {
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath(namespace, name);
        // A repeated name replaces the earlier factory, and entries may be added after the event;
        // the real register throws in both cases.
        factories.put(id, factory);
        return () -> get(registryKey, id);
    }

    public void register(IEventBus bus) {
        // Calling this twice adds two listeners; the real one throws when given a second bus.
        bus.addListener((RegisterEvent event) -> {
            if (event.getRegistryKey().equals(registryKey)) {
                Map<ResourceLocation, Object> registry = REGISTRIES.computeIfAbsent(registryKey, key -> new LinkedHashMap<>());
                factories.forEach((id, factory) -> registry.put(id, factory.get()));
            }
        });
    }

    /** (host) The entry under that id; it fails before the registry event has created it. */
    @SuppressWarnings("unchecked")
    public static <V> V get(ResourceKey<?> registryKey, ResourceLocation id) {
        Object entry = REGISTRIES.getOrDefault(registryKey, Map.of()).get(id);
        if (entry == null) {
            throw new IllegalStateException("Registry entry not present: " + id);
        }
        return (V) entry;
    }

    /** (host) Every entry of that registry, in the order they were created. */
    public static Map<ResourceLocation, Object> entries(ResourceKey<?> registryKey) {
        return REGISTRIES.getOrDefault(registryKey, Map.of());
    }

    public static final class Items extends DeferredRegister<Item> {
        private Items(String namespace) {
            super(Registries.ITEM, namespace);
        }

        @Override
        public <I extends Item> DeferredItem<I> register(String name, Supplier<? extends I> factory) {
            return new DeferredItem<>(super.register(name, factory));
        }
    }
}
