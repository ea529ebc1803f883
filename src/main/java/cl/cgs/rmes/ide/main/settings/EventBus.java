package cl.cgs.rmes.ide.main.settings;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands each posted event, on the posting thread, to the handlers registered for its class (or a
 * superclass of it), in the order they registered.
 */
public class EventBus {

    private final Map<Class<?>, List<EventHandler<?>>> handlers = new ConcurrentHashMap<Class<?>, List<EventHandler<?>>>();

    public <E> void register(Class<E> type, EventHandler<? super E> handler) {
        // computeIfAbsent creates the list atomically, so concurrent first registrations for one
        // type share one list. The copy-on-write list lets a post iterate while others register.
        handlers.computeIfAbsent(type, k -> new CopyOnWriteArrayList<EventHandler<?>>()).add(handler);
    }

    @SuppressWarnings("unchecked")
    public void post(Object event) {
        // Null events are ignored.
        if (event == null) {
            return;
        }
        // Targets are copied first, so a handler registered during this post does not receive the
        // current event.
        List<EventHandler<?>> targets = new ArrayList<EventHandler<?>>();
        // Only the superclass chain is walked, not interfaces. Handlers for an interface type
        // never receive events. Exact-class handlers run before superclass ones, and Object
        // handlers receive every event.
        for (Class<?> c = event.getClass(); c != null; c = c.getSuperclass()) {
            List<EventHandler<?>> list = handlers.get(c);
            if (list != null) {
                targets.addAll(list);
            }
        }
        // An exception from a handler skips the remaining handlers and propagates to the poster.
        for (EventHandler<?> handler : targets) {
            ((EventHandler<Object>) handler).handle(event);
        }
    }
}
