// Stand-in for the host, not its real code.
package net.minecraft;

public enum ChatFormatting {
    GOLD, YELLOW, AQUA, RED, GRAY, GREEN, DARK_PURPLE, DARK_RED, BOLD
}
