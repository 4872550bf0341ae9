/*
 * An event of type "map"; the map is copied into a JSONObject when built, and a null map becomes
 * JSON null.
 */
package app.events;

import java.util.Map;

import org.json.JSONObject;

public class MapEvent extends EventCallback {
    public MapEvent(String name, Map<String, Object> data) {
        super("map");
        put("name", name).put("data", data == null ? null : new JSONObject(data));
    }
}
