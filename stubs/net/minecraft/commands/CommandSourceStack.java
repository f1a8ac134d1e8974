// Stand-in for the host, not its real code.
package net.minecraft.commands;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;

public class CommandSourceStack {
    private final MinecraftServer server;
    private final Entity entity;
    private final int permission;
    private final Consumer<Component> output;

    /** (host) The entity is null for the console; output takes the feedback. */
    public CommandSourceStack(MinecraftServer server, Entity entity, int permission, Consumer<Component> output) {
        this.server = server;
        this.entity = entity;
        this.permission = permission;
        this.output = output;
    }

    public boolean hasPermission(int level) {
        return permission >= level;
    }

    public void sendSuccess(Supplier<Component> message, boolean broadcastToAdmins) {
        // broadcastToAdmins is ignored here; the game's method also tells other operators when it
        // is true.
        output.accept(message.get());
    }

    /** (host) */
    public void sendFailure(Component message) {
        output.accept(message);
    }

    public Entity getEntity() {
        return entity;
    }

    /** (host) */
    public MinecraftServer getServer() {
        return server;
    }
}
