/*
 * A lazily created singleton that maps integer event codes to ordered lists of listeners. register
 * adds a listener under a code once, and dispatch calls every listener for that code on the
 * caller's thread. Both lock the shared map. dispatch copies the list and calls listeners outside
 * the lock, so a listener may register others during dispatch without a concurrent-modification
 * error; new registrations take effect from the next dispatch.
 */
package events;

import androidx.collection.ArrayMap;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class EventBus {

    private static EventBus INSTANCE;

    public static EventBus getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new EventBus();
        }

        return INSTANCE;
    }

    final Map<Integer, List<EventListener>> listenersByCode = new ArrayMap<>();

    protected EventBus() {

    }

    public void init() {

    }

    public void register(EventListener listener, int code) {
        synchronized (listenersByCode) {
            List<EventListener> listeners;
            if(!listenersByCode.containsKey(code)) {
                listeners = new LinkedList<>();
                listenersByCode.put(code, listeners);
            } else {
                listeners = listenersByCode.get(code);
            }
            // A duplicate under the same code, judged by equals, is ignored. The same listener may
            // still be registered under several codes.
            if(!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    public void dispatch(int code, Object param) {
        List<EventListener> listeners;

        synchronized (listenersByCode) {
            List<EventListener> tmp = listenersByCode.get(code);
            if(tmp != null) {
                listeners = new LinkedList<>(tmp);
            } else {
                listeners = null;
            }
        }

        // A code with no registrations is silently dropped.
        if(listeners == null) {
            return;
        }

        for (EventListener listener : listeners) {
            listener.onEvent(code, param);
        }
    }

}
