package net.elretec.heartprogression.network;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.network.event.RegisterClientPayloadHandlersEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.elretec.heartprogression.client.data.ClientSoulHearts;

/**
 * Handles all network payload registration for the Heart Progression mod.
 *
 * <p>This class is responsible for:</p>
 * <ul>
 *     <li>Registering the networking version and payload channels</li>
 *     <li>Linking the {@link SoulHeartsSyncPayload} to client-side handlers</li>
 *     <li>Handling sync requests from the server</li>
 *     <li>Clearing cached client state on logout</li>
 * </ul>
 *
 * <h2>Direction of Communication</h2>
 * <ul>
 *     <li><b>Server → Client:</b> Syncs persistent soul-heart total to the HUD</li>
 * </ul>
 *
 * <p>No client-to-server packets are used, so the only payload registration
 * is the SoulHeartsSyncPayload.</p>
 */
public final class HeartProgressionNetworking {
    private HeartProgressionNetworking() {}

    /**
     * The network protocol version used by Heart Progression.
     */
    private static final String NETWORK_VERSION = "1";

    /**
     * Registers all server-side payload types and declares the payloads
     * that the server can send to the client.
     *
     * @param event the NeoForge payload registration event
     */
    public static void register(RegisterPayloadHandlersEvent event) {
        // Both sides must register the same version string for this channel, so bump it whenever
        // the payload layout changes, or mismatched clients cannot share the channel.
        final PayloadRegistrar registrar = event.registrar(NETWORK_VERSION);

        // Server → Client: soul heart synchronization
        registrar.playToClient(
                SoulHeartsSyncPayload.TYPE,
                SoulHeartsSyncPayload.STREAM_CODEC
        );
    }

    /**
     * Registers the client-side payload handlers.
     *
     * <p>The client receives:</p>
     * <ul>
     *   <li>{@link SoulHeartsSyncPayload} - Updates the HUD with total soul-heart amount</li>
     * </ul>
     *
     * <p>Handlers are enqueued on the client's main thread for safe UI updates.</p>
     *
     * @param event client-side network registration event
     */
    public static void registerClient(RegisterClientPayloadHandlersEvent event) {
        // The handler runs on the network thread, so the write to ClientSoulHearts is queued onto
        // the main client thread where the HUD reads it.
        event.register(
                SoulHeartsSyncPayload.TYPE,
                (payload, ctx) ->
                        ctx.enqueueWork(() -> ClientSoulHearts.set(payload.halfHearts()))
        );
    }

    /**
     * Handles clearing client-side soul-heart state when the player logs out.
     *
     * <p>This prevents soul-heart counts from persisting between different servers or worlds.</p>
     *
     * @param event the client logout event
     */
    public static void onClientLogout(ClientPlayerNetworkEvent.LoggingOut event) {
        // Resetting to zero on logout means the next server shows no soul hearts until it sends
        // its own sync.
        ClientSoulHearts.set(0);
    }

    /**
     * Sends the player's soul-heart count to that player's client for the HUD.
     *
     * @param player     the server-side player
     * @param halfHearts the updated soul-heart total
     */
    public static void syncSoulHearts(ServerPlayer player, int halfHearts) {
        // Only this one player is sent the value; other clients never learn another player's
        // soul-heart total.
        PacketDistributor.sendToPlayer(player, new SoulHeartsSyncPayload(halfHearts));
    }
}
