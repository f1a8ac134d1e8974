// Stand-in for the host, not its real code.
package net.minecraft.world.item;

import net.minecraft.world.level.ItemLike;

public final class ItemStack {
    /**
     * The empty stack holds a null item here, where the game's holds air.
     */
    public static final ItemStack EMPTY = new ItemStack(() -> null, 0);

    private final Item item;
    private int count;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item.asItem();
        this.count = count;
    }

    public boolean isEmpty() {
        return item == null || count <= 0;
    }

    public Item getItem() {
        return item;
    }

    public void shrink(int amount) {
        count -= amount;
    }

    /** (host) */
    public int getCount() {
        return count;
    }

    @Override
    public String toString() {
        return isEmpty() ? "nothing" : count + " x " + item.getName().getString();
    }
}
