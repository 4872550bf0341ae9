/*
 * Reads typed values from the cached session's extras map. Each getter converts whatever type the
 * entry holds and returns its default when the session, data, extras or key is missing.
 */
package app.session;

import java.util.Map;

import app.model.Session;

// The config values of the login reply's extras, as the engine reads them.
public class SessionConfig {
    private static final String INTERVAL_KEY = "interval";
    private static final SessionConfig INSTANCE = new SessionConfig();

    public static SessionConfig getInstance() {
        return INSTANCE;
    }

    private Object get(String key) {
        Session session = SessionCache.getInstance().getSession();
        Map<String, Object> extras = session == null || session.data == null ? null : session.data.extras;
        return extras == null ? null : extras.get(key);
    }

    public String getStringConfig(String key, String defaultValue) {
        Object value = get(key);
        // Any non-null value is turned into text, so a number that Gson read as a Double, such as
        // 3, comes back as "3.0".
        return value == null ? defaultValue : String.valueOf(value);
    }

    public boolean getBoolConfig(String key, boolean defaultValue) {
        Object value = get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            // Any non-zero number counts as true, so 0.5 gives true and 0 gives false.
            return ((Number) value).doubleValue() != 0;
        }
        // Text counts as true only for "true" in any letter case, or for "1"; "yes" gives false.
        return value == null ? defaultValue : Boolean.parseBoolean(String.valueOf(value)) || "1".equals(String.valueOf(value));
    }

    public float getFloatConfig(String key, float defaultValue) {
        Object value = get(key);
        if (value instanceof Number) {
            return ((Number) value).floatValue();
        }
        try {
            // Text such as "2.5" is parsed, and text that is not a number gives the default.
            return value == null ? defaultValue : Float.parseFloat(String.valueOf(value));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    // The minimum interval, in seconds, between two interstitials.
    public float getDefaultFloat() {
        return getFloatConfig(INTERVAL_KEY, 0f);
    }

    public boolean isSwitchOn(String key) {
        // A missing key reads as off.
        return getBoolConfig(key, false);
    }
}
