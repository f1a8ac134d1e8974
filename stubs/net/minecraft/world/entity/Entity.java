// Stand-in for the host, not its real code.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;

public abstract class Entity {
    private final CompoundTag persistentData = new CompoundTag();
    private final Level level;
    private final String name;
    // Nothing in this host moves, so every entity stays where it spawned.
    private final BlockPos position = new BlockPos(0, 64, 0);

    protected Entity(Level level, String name) {
        this.level = level;
        this.name = name;
    }

    public CompoundTag getPersistentData() {
        return persistentData;
    }

    public Level level() {
        return level;
    }

    public BlockPos blockPosition() {
        return position;
    }

    public Component getName() {
        return Component.literal(name);
    }
}
