// Stand-in for the host, not its real code.
package net.neoforged.neoforge.network;

import java.util.function.BiConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.client.network.event.RegisterClientPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public final class PacketDistributor {
    private PacketDistributor() {
    }

    /** Serializes the payload as the network would; only this client's own player receives it. */
    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
        StreamCodec<RegistryFriendlyByteBuf, CustomPacketPayload> codec = PayloadRegistrar.codec(payload.type());
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
        codec.encode(buffer, payload);
        CustomPacketPayload received = codec.decode(buffer);
        if (buffer.readableBytes() > 0) {
            throw new IllegalStateException("Payload " + payload.type().id() + " left " + buffer.readableBytes() + " bytes unread");
        }
        Minecraft client = Minecraft.getInstance();
        BiConsumer<CustomPacketPayload, IPayloadContext> handler = RegisterClientPayloadHandlersEvent.handler(payload.type());
        if (handler != null && client.player != null && client.player.getName().getString().equals(player.getName().getString())) {
            // enqueueWork runs the task at once on the calling thread rather than on the client's
            // main thread.
            handler.accept(received, Runnable::run);
        }
    }
}
