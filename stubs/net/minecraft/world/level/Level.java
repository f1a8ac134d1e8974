// Stand-in for the host, not its real code.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;

public class Level {
    private final boolean clientSide;
    private final List<PlayedSound> sounds = new ArrayList<>();

    public Level(boolean clientSide) {
        this.clientSide = clientSide;
    }

    public boolean isClientSide() {
        return clientSide;
    }

    public void playSound(Player except, BlockPos pos, SoundEvents sound, SoundSource source, float volume, float pitch) {
        // Only records the sound and ignores except; the game plays it to nearby players other
        // than that one.
        sounds.add(new PlayedSound(sound, source, pos, volume, pitch));
    }

    /** (host) The sounds played, kept for tests and the example. */
    public List<PlayedSound> getSounds() {
        return sounds;
    }

    public record PlayedSound(SoundEvents sound, SoundSource source, BlockPos pos, float volume, float pitch) {
    }
}
