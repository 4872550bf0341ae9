/*
 * Builds each event's JSON payload in the constructor chain: the base stores "type" first, then
 * subclasses chain put calls for their own keys.
 */
package app.events;

import org.json.JSONException;
import org.json.JSONObject;

// An analytics event queued by app.device.Tracker; the uploader sends its payload.
public abstract class EventCallback {
    private final JSONObject payload = new JSONObject();

    protected EventCallback(String type) {
        put("type", type);
    }

    protected final EventCallback put(String key, Object value) {
        try {
            // Null becomes JSON null so the key still appears; a JSONException is printed and that
            // key is left out.
            payload.put(key, value == null ? JSONObject.NULL : value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public JSONObject getPayload() {
        return payload;
    }
}
