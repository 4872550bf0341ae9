/*
 * An event of type "json" that nests the given object under "data".
 */
package app.events;

import org.json.JSONObject;

public class JsonEvent extends EventCallback {
    public JsonEvent(String name, JSONObject data) {
        super("json");
        put("name", name).put("data", data);
    }
}
