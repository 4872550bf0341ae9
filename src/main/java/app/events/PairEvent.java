/*
 * An event of type "pair" holding a name and a string value.
 */
package app.events;

public class PairEvent extends EventCallback {
    public PairEvent(String name, String value) {
        super("pair");
        put("name", name).put("value", value);
    }
}
