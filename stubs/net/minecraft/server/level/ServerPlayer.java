// Stand-in for the host, not its real code.
package net.minecraft.server.level;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    private final MinecraftServer server;

    /** (host) A new player: max health 20, health 20, no persistent data. */
    public ServerPlayer(MinecraftServer server, String name) {
        super(server.overworld(), name);
        this.server = server;
    }

    /** (host) Commands run as this player, whose feedback comes back as system messages. */
    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(server, this, server.getProfilePermissions(this), this::sendSystemMessage);
    }
}
