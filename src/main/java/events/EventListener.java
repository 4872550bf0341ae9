/*
 * Callback that EventBus calls with the dispatched code and its parameter.
 */
package events;

public interface EventListener {
    void onEvent(int code, Object args);

    default void onInteractiveLoaded(String placement) {
    }
}
