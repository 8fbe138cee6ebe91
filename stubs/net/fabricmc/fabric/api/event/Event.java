// Stand-in for Fabric API's Event; Fabric API is not available here.
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public class Event<T> {
    private final List<T> listeners = new ArrayList<>();
    private final Function<List<T>, T> invokerFactory;

    /** invokerFactory makes the invoker that calls every registered listener in turn. */
    public Event(Function<List<T>, T> invokerFactory) { this.invokerFactory = invokerFactory; }

    public void register(T listener) { listeners.add(listener); }

    /** Game side: the one listener that stands for all registered ones. */
    public T invoker() { return invokerFactory.apply(listeners); }
}
