// Stand-in for the host, not its real code.
package net.neoforged.neoforge.client.network.event;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public final class RegisterClientPayloadHandlersEvent {
    private static final Map<CustomPacketPayload.Type<?>, BiConsumer<?, IPayloadContext>> HANDLERS = new HashMap<>();

    public <T extends CustomPacketPayload> void register(CustomPacketPayload.Type<T> type, BiConsumer<T, IPayloadContext> handler) {
        HANDLERS.put(type, handler);
    }

    /** (host) This client's handler for the type, or null. */
    @SuppressWarnings("unchecked")
    public static BiConsumer<CustomPacketPayload, IPayloadContext> handler(CustomPacketPayload.Type<?> type) {
        return (BiConsumer<CustomPacketPayload, IPayloadContext>) HANDLERS.get(type);
    }
}
