package net.elretec.heartprogression.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.elretec.heartprogression.HeartProgressionMod;

/**
 * Packet payload responsible for synchronizing the player's total soul-heart value
 * from the server to the client.
 *
 * <p>This payload contains a single integer representing the <b>total soul-heart amount</b>
 * stored on the server (in half-heart units). The client simply updates
 * {@code ClientSoulHearts} to reflect this value.</p>
 *
 * <p>This packet is <b>server → client only</b>. Clients never send soul-heart updates
 * directly to the server.</p>
 *
 * @param halfHearts the updated total number of half-hearts the player currently has
 */
public record SoulHeartsSyncPayload(int halfHearts) implements CustomPacketPayload {

    /**
     * Identifier for this payload type.
     * Used by the NeoForge networking system to route packets correctly.
     */
    public static final CustomPacketPayload.Type<SoulHeartsSyncPayload> TYPE =
            new CustomPacketPayload.Type<>(
                    ResourceLocation.fromNamespaceAndPath(HeartProgressionMod.MODID, "soul_hearts_sync")
            );

    /**
     * StreamCodec used to serialize/deserialize the payload.
     *
     * <p>Since we store a single integer, a VarInt codec is used for efficiency.</p>
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, SoulHeartsSyncPayload> STREAM_CODEC =
            StreamCodec.composite(
                    ByteBufCodecs.VAR_INT,
                    SoulHeartsSyncPayload::halfHearts,
                    SoulHeartsSyncPayload::new
            );

    /**
     * Returns the payload type identifier used by NeoForge routing.
     *
     * @return {@link #TYPE}
     */
    @Override
    public CustomPacketPayload.Type<SoulHeartsSyncPayload> type() {
        // Returning the shared TYPE constant lets both registrations and outgoing packets resolve
        // to the same "heartprogression:soul_hearts_sync" id.
        return TYPE;
    }
}
