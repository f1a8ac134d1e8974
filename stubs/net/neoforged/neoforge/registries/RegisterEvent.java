// Stand-in for the host, not its real code.
package net.neoforged.neoforge.registries;

import net.minecraft.resources.ResourceKey;

/**
 * Posted once a registry, in the order the game fills them; DeferredRegisters create their entries on it.
 */
public final class RegisterEvent {
    /**
     * Holds only the key, unlike NeoForge's event, which also offers register methods and the
     * registry.
     */
    private final ResourceKey<?> registryKey;

    public RegisterEvent(ResourceKey<?> registryKey) {
        this.registryKey = registryKey;
    }

    public ResourceKey<?> getRegistryKey() {
        return registryKey;
    }
}
