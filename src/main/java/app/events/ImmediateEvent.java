/*
 * An event of type "immediate" holding a name and a string value.
 */
package app.events;

public class ImmediateEvent extends EventCallback {
    public ImmediateEvent(String name, String value) {
        super("immediate");
        put("name", name).put("value", value);
    }
}
