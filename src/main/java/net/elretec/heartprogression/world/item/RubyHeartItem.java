/*
 * Plain item subclass that adds no behavior and only passes its properties through.
 */
package net.elretec.heartprogression.world.item;

import net.minecraft.world.item.Item;

public class RubyHeartItem extends Item {
    public RubyHeartItem(Properties props) { super(props); }
}
