// Stand-in for the host, not its real code.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

/**
 * The server of a single-player world: its players, its one level and its commands.
 */
public class MinecraftServer {
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    private final Level overworld = new Level(false);
    private final List<ServerPlayer> players = new ArrayList<>();
    private final List<Component> consoleOutput = new ArrayList<>();
    private String ownerName;

    public void start() {
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
    }

    /** The first player to join is the one this client plays as, and owns the world with cheats on. */
    public ServerPlayer join(String name) {
        if (getPlayer(name) != null) {
            throw new IllegalStateException(name + " is already online");
        }
        if (ownerName == null) {
            ownerName = name;
            Minecraft.getInstance().join(name);
        }
        ServerPlayer player = new ServerPlayer(this, name);
        players.add(player);
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    public ServerPlayer getPlayer(String name) {
        return players.stream().filter(player -> player.getName().getString().equals(name)).findFirst().orElse(null);
    }

    public List<ServerPlayer> getPlayers() {
        return players;
    }

    public Level overworld() {
        return overworld;
    }

    public int getProfilePermissions(ServerPlayer player) {
        return player.getName().getString().equals(ownerName) ? 4 : 0;
    }

    /** The console's source: permission 4, no entity, feedback to the console output. */
    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(this, null, 4, consoleOutput::add);
    }

    public List<Component> getConsoleOutput() {
        return consoleOutput;
    }

    /** A failing command answers the source with its error and changes nothing. */
    public void performCommand(CommandSourceStack source, String command) {
        try {
            dispatcher.execute(command, source);
        } catch (CommandSyntaxException e) {
            source.sendFailure(Component.literal(e.getMessage()));
        }
    }

    /** The player uses the item in hand; a consumable is eaten at once. */
    public void useItem(ServerPlayer player) {
        ItemStack stack = player.getMainHandItem();
        if (stack.isEmpty() || player.getCooldowns().isOnCooldown(stack)) {
            return;
        }
        if (NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player, stack)).isCanceled()) {
            return;
        }
        if (stack.getItem().get(DataComponents.CONSUMABLE) != null) {
            player.setItemInHand(stack.getItem().finishUsingItem(stack, overworld, player));
        }
    }

    /** At 0 health the player dies and respawns at once as a new player of the same name. */
    public void hurt(ServerPlayer player, float amount) {
        // Only Pre is posted; NeoForge also posts LivingDamageEvent.Post after damage.
        float damage = NeoForge.EVENT_BUS.post(new LivingDamageEvent.Pre(player, amount)).getNewDamage();
        player.setHealth(player.getHealth() - damage);
        if (player.getHealth() <= 0) {
            ServerPlayer respawned = new ServerPlayer(this, player.getName().getString());
            players.set(players.indexOf(player), respawned);
            NeoForge.EVENT_BUS.post(new PlayerEvent.Clone(respawned, player, true));
            NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(respawned));
        }
    }

    public void tick(int ticks) {
        players.forEach(player -> player.getCooldowns().tick(ticks));
    }
}
