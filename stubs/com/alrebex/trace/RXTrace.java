// Stand-in for the RX SDK's crash tracer (an ad service's library, not rebuilt): called members only.
package com.alrebex.trace;

import android.util.Log;

public final class RXTrace {
    public static boolean DEV_LOGGING = false;
    public static final String LOG_TAG = "RXTrace";
    public static final TraceLog log = new TraceLog();

    private RXTrace() {
    }

    public static final class TraceLog {
        public void debug(String tag, String message) {
            Log.d(tag, message);
        }

        public void info(String tag, String message) {
            Log.i(tag, message);
        }

        public void warn(String tag, String message) {
            Log.w(tag, message);
        }

        public void warn(String tag, String message, Throwable throwable) {
            Log.w(tag, message, throwable);
        }

        public void error(String tag, String message) {
            Log.e(tag, message);
        }

        public void error(String tag, String message, Throwable throwable) {
            Log.e(tag, message, throwable);
        }
    }
}
