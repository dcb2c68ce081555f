// Stand-in for Forge's IEventBus (47.x): listeners by event type, handler classes, posting.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** A listener whose event type is the consumer's parameter type. */
    <T extends Event> void addListener(Consumer<T> consumer);

    <T extends Event> void addListener(Class<T> type, Consumer<T> consumer);

    /** Registers the {@link SubscribeEvent} methods of a class (static) or of an object (instance). */
    void register(Object target);

    void post(Event event);
}
