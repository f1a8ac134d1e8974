// Stand-in for the host, not its real code.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;

public final class DeferredItem<T extends Item> implements Supplier<T> {
    private final Supplier<T> entry;

    DeferredItem(Supplier<T> entry) {
        this.entry = entry;
    }

    @Override
    public T get() {
        return entry.get();
    }
}
