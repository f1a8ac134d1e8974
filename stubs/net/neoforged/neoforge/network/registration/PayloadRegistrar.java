// Stand-in for the host, not its real code.
package net.neoforged.neoforge.network.registration;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

/**
 * Registers payload types with their codecs; one network of one server, so the codecs are shared.
 */
public final class PayloadRegistrar {
    private static final Map<CustomPacketPayload.Type<?>, StreamCodec<? super RegistryFriendlyByteBuf, ?>> CODECS = new HashMap<>();

    public <T extends CustomPacketPayload> PayloadRegistrar playToClient(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec) {
        // A second registration replaces the first; the game rejects duplicate types.
        CODECS.put(type, codec);
        return this;
    }

    /** (host) The codec registered for the type; an unregistered type is an error. */
    @SuppressWarnings("unchecked")
    public static StreamCodec<RegistryFriendlyByteBuf, CustomPacketPayload> codec(CustomPacketPayload.Type<?> type) {
        StreamCodec<? super RegistryFriendlyByteBuf, ?> codec = CODECS.get(type);
        if (codec == null) {
            throw new IllegalStateException("Unregistered payload type " + type.id());
        }
        return (StreamCodec<RegistryFriendlyByteBuf, CustomPacketPayload>) codec;
    }
}
