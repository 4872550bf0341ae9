/*
 * No order among the three calls is enforced here.
 */
package events;

// Hears a timed event start, change and finish.
public interface EventCallback {
    void onStart(Event event);

    void onFinish(Event event);

    void onUpdate(Event event);
}
