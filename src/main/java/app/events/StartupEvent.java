/*
 * An event of type "startup" stamped with its construction time, in epoch milliseconds.
 */
package app.events;

public class StartupEvent extends EventCallback {
    public StartupEvent() {
        super("startup");
        put("time", System.currentTimeMillis());
    }
}
