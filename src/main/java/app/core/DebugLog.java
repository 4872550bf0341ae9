/*
 * Gates Android debug logging behind one static flag, set by AppState.init from the debuggable
 * flag. While it is false, both logging methods drop their messages.
 */
package app.core;

import android.util.Log;

public class DebugLog {
    private static boolean debugEnabled;

    public static void d(String tag, String log) {
        if(debugEnabled) {
            Log.d(tag, log);
        }
    }

    public static boolean getDebug() {
        return debugEnabled;
    }

    public static void setDebugEnabled(boolean debugEnabled) {
        DebugLog.debugEnabled = debugEnabled;
    }

    /**
     * Logs at debug level, the same as d.
     */
    public static void verbose(String log, String log2) {
        if(debugEnabled) {
            Log.d(log, log2);
        }
    }
}
