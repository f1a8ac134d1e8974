// Stand-in for the host, not its real code.
package net.neoforged.bus.api;

import java.util.function.Consumer;

public interface IEventBus {
    <T> void addListener(Consumer<T> listener);

    /** Subscribes the class's static SubscribeEvent methods, each by its parameter's type. */
    void register(Class<?> subscriber);

    /** (host) Calls the listeners of the event's class in the order they were added. */
    <T> T post(T event);
}
