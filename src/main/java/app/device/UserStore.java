/*
 * Static access to a private preferences file, with the context fetched from AppContext on every
 * call.
 */
package app.device;

import android.content.Context;
import android.content.SharedPreferences;

// The server's uid and token stored after login; -1 while there is no session.
public final class UserStore {
    private static final String FILE = "user_store";

    private UserStore() {
    }

    private static SharedPreferences prefs() {
        return AppContext.getContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    static void save(long uid, String token) {
        // apply updates the in-memory values at once and writes to disk in the background.
        prefs().edit().putLong("uid", uid).putString("token", token).apply();
    }

    public static long getStoredUid() {
        // Returns -1 both when there is no context and before any save.
        return AppContext.getContext() == null ? -1 : prefs().getLong("uid", -1);
    }

    public static long getStoredTimestamp() {
        return getStoredUid();
    }

    public static String getUid() {
        long uid = getStoredUid();
        // Negative uids, including -1, become an empty string.
        return uid < 0 ? "" : String.valueOf(uid);
    }

    public static String getSessionToken() {
        // Returns an empty string without a context or before any save.
        return AppContext.getContext() == null ? "" : prefs().getString("token", "");
    }
}
