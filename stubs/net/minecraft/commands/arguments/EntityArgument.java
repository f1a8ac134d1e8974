// Stand-in for the host, not its real code.
package net.minecraft.commands.arguments;

import java.util.Collection;
import java.util.List;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;

/**
 * Takes a player's name, @a or @s; the players are found when the command runs.
 */
public final class EntityArgument implements ArgumentType<String> {
    private EntityArgument() {
    }

    public static EntityArgument players() {
        return new EntityArgument();
    }

    public static Collection<ServerPlayer> getPlayers(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        String selector = context.getArgument(name, String.class);
        CommandSourceStack source = context.getSource();
        List<ServerPlayer> players = switch (selector) {
            case "@a" -> List.copyOf(source.getServer().getPlayers());
            case "@s" -> source.getEntity() instanceof ServerPlayer self ? List.of(self) : List.of();
            // Any other text, @p and @r included, is matched as an exact name here, unlike the
            // game.
            default -> source.getServer().getPlayers().stream()
                    .filter(player -> player.getName().getString().equals(selector)).toList();
        };
        if (players.isEmpty()) {
            throw new CommandSyntaxException("No player was found");
        }
        return players;
    }

    @Override
    public String parse(String word) {
        return word;
    }
}
