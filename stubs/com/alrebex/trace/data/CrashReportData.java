// Stand-in for the RX SDK's crash tracer (an ad service's library, not rebuilt): called members only.
// A crash report's fields, stored as JSON.
package com.alrebex.trace.data;

import org.json.JSONException;
import org.json.JSONObject;

public class CrashReportData {
    private final JSONObject content;

    public CrashReportData() {
        content = new JSONObject();
    }

    public CrashReportData(String json) throws JSONException {
        content = new JSONObject(json);
    }

    public void put(String key, Object value) throws JSONException {
        content.put(key, value);
    }

    public Object get(String key) {
        return content.opt(key);
    }

    public String toJSON() {
        return content.toString();
    }
}
