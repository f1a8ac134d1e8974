// Stand-in for the host, not its real code.
package net.minecraft.core.component;

public record DataComponentType<T>(String name) {
}
