// Stand-in for the host, not its real code.
package net.minecraft.resources;

/**
 * The id of an entry within a registry; a registry's own key has the registry "minecraft:root".
 */
public record ResourceKey<T>(ResourceLocation registry, ResourceLocation location) {
    public static <T> ResourceKey<T> create(ResourceKey<T> registry, ResourceLocation location) {
        return new ResourceKey<>(registry.location(), location);
    }
}
