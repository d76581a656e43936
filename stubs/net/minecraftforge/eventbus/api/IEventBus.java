// Stand-in for Forge 49 (not the loader): an event bus that calls the listeners of an event's type.
package net.minecraftforge.eventbus.api;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;

public class IEventBus {
    private final List<Listener> listeners = new ArrayList<>();

    // The event type is the listener's parameter type, found as Forge finds it
    public <T extends Event> void addListener(Consumer<T> listener) {
        Class<?> eventType = TypeResolver.resolveRawArgument(Consumer.class, listener.getClass());
        this.listeners.add(new Listener(eventType, listener));
    }

    @SuppressWarnings("unchecked")
    public void post(Event event) {
        for (Listener listener : List.copyOf(this.listeners)) {
            if (listener.eventType.isInstance(event)) {
                ((Consumer<Event>) listener.consumer).accept(event);
            }
        }
    }

    private record Listener(Class<?> eventType, Consumer<?> consumer) {
    }
}
