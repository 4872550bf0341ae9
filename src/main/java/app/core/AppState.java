/*
 * Keeps process-wide static state that init sets: the Application, used as a global context, and a
 * caller-supplied dev-mode flag. It also switches DebugLog output on when the app is built
 * debuggable.
 */
package app.core;

import android.app.Application;
import android.content.pm.ApplicationInfo;

public class AppState {
    private static Application CONTEXT;

    private static boolean devMode = false;
    public static boolean getDevMode() {
        return devMode;
    }

    public static void init(Application application, boolean b) {
        CONTEXT = application;
        // devMode comes from the caller and is independent of the debuggable flag that drives
        // logging.
        devMode = b;
        // Debug logging follows the app's debuggable flag
        boolean debug = (0 != (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
        DebugLog.setDebugEnabled(debug);

    }

    /**
     * Returns null until init has run.
     */
    public static Application getContext() {
        return CONTEXT;
    }
}
