/*
 * An event of type "now" holding a name and a string value.
 */
package app.events;

public class NowEvent extends EventCallback {
    public NowEvent(String name, String value) {
        super("now");
        put("name", name).put("value", value);
    }
}
