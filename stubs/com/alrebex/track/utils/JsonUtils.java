// Stand-in for the RX SDK (an ad service, not rebuilt): called members only.
package com.alrebex.track.utils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {
    private JsonUtils() {
    }

    public static String toJson(Map<String, ?> map) {
        return new JSONObject(map).toString();
    }

    public static Map<String, Object> toMap(String json) {
        Map<String, Object> map = new HashMap<>();
        try {
            JSONObject object = new JSONObject(json);
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, object.isNull(key) ? null : object.get(key));
            }
        } catch (JSONException e) {
            // not JSON: no parameters
        }
        return map;
    }
}
