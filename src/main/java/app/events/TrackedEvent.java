/*
 * An event of type "tracked" holding a name and a string value.
 */
package app.events;

public class TrackedEvent extends EventCallback {
    public TrackedEvent(String name, String value) {
        super("tracked");
        put("name", name).put("value", value);
    }
}
