// Stand-in for the host, not its real code.
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS
}
