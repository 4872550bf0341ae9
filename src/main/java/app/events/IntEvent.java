/*
 * An event of type "int" whose value is stored as a JSON number.
 */
package app.events;

public class IntEvent extends EventCallback {
    public IntEvent(String name, int value) {
        super("int");
        put("name", name).put("value", value);
    }
}
