// Stand-in for the host, not its real code.
package net.minecraft.sounds;

public enum SoundSource {
    PLAYERS
}
