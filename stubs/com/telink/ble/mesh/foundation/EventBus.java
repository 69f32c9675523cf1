// Stand-in for the Telink SIG-mesh SDK (com.telink.ble.mesh), which no registry serves here: only the members
// the app calls.
package com.telink.ble.mesh.foundation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Hands each event to the listeners registered under exactly its type, once per (type, listener). */
public class EventBus<T> {
    private final Map<T, List<EventListener<T>>> listeners = new HashMap<>();

    public void addEventListener(T type, EventListener<T> listener) {
        List<EventListener<T>> list = listeners.computeIfAbsent(type, k -> new ArrayList<>());
        if (!list.contains(listener)) list.add(listener);
    }

    public void removeEventListener(EventListener<T> listener) {
        for (List<EventListener<T>> list : listeners.values()) list.remove(listener);
    }

    public void removeEventListener(T type, EventListener<T> listener) {
        List<EventListener<T>> list = listeners.get(type);
        if (list != null) list.remove(listener);
    }

    public void removeEventListeners() {
        listeners.clear();
    }

    public void dispatchEvent(Event<T> event) {
        // A copy, since a listener may add or remove listeners while handling the event.
        for (EventListener<T> listener : new ArrayList<>(listeners.getOrDefault(event.getType(), Collections.emptyList()))) {
            listener.performed(event);
        }
    }
}
