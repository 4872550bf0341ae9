/*
 * Keeps the login reply in two places, filled by separate calls: store sets the in-memory copy,
 * and storeRaw saves the JSON text to preferences. A caller wanting both must make both calls.
 */
package app.session;

import api.model.AdConfig;
import app.core.Preferences;
import app.model.Session;
import com.unity3d.sdk.core.AppRuntime;
import com.unity3d.sdk.core.SdkInitializer;

// The last login reply: kept in memory and stored raw, so its config is known before the next login.
public class SessionCache {
    private static final String RAW_KEY = "session_cache_raw";
    private static final SessionCache INSTANCE = new SessionCache();
    private Session session;

    public static SessionCache getInstance() {
        return INSTANCE;
    }

    public void storeRaw(String raw) {
        Preferences.putString(AppRuntime.getContext(), RAW_KEY, raw);
    }

    public void store(Session loginResult) {
        this.session = loginResult;
    }

    public Session getSession() {
        // Parses the saved text only when memory is empty, and keeps the result so the parse
        // happens once. An empty saved value means nothing was stored, and null is returned.
        if (session == null) {
            String raw = Preferences.getString(AppRuntime.getContext(), RAW_KEY, "");
            if (!raw.isEmpty()) {
                session = SdkInitializer.getGson().fromJson(raw, Session.class);
            }
        }
        return session;
    }

    public AdConfig.ConfigRoot getConfigRoot() {
        Session cached = getSession();
        return cached == null || cached.data == null ? null : cached.data.group;
    }
}
