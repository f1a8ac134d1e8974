// Stand-in for the host, not its real code.
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {
}
