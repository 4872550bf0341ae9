/*
 * Wraps android.util.Log so that messages are dropped unless one static debug flag is on. The flag
 * starts false and changes only through setDebug, and every overload checks it before each call.
 */
package app.device;

import android.util.Log;

public class Logger {

    /**
     * Shared by all overloads. As a static boolean it defaults to false, so nothing is logged
     * until setDebug(true) is called.
     */
    private static boolean debugEnabled;

    public static boolean getDebug() {
        return Logger.debugEnabled;
    }

    public static void setDebug(final boolean debuggable) {
        Logger.debugEnabled = debuggable;
    }

    /**
     * The flag is read on each call, so a change made by setDebug applies from the next message
     * onward.
     */
    public static void d(String tag, String msg) {
        if (Logger.debugEnabled) {
            Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (Logger.debugEnabled) {
            Log.i(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (Logger.debugEnabled) {
            Log.e(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (Logger.debugEnabled) {
            Log.w(tag, msg);
        }
    }

    public static void v(String tag, String msg) {
        if (Logger.debugEnabled) {
            Log.v(tag, msg);
        }
    }

    /**
     * The throwable overloads pass the exception on to Log, which appends its stack trace to the
     * message.
     */
    public static void d(String tag, String msg, Throwable throwable) {
        if (Logger.debugEnabled) {
            Log.d(tag, msg, throwable);
        }
    }

    public static void i(String tag, String msg, Throwable throwable) {
        if (Logger.debugEnabled) {
            Log.i(tag, msg, throwable);
        }
    }

    public static void e(String tag, String msg, Throwable throwable) {
        if (Logger.debugEnabled) {
            Log.e(tag, msg, throwable);
        }
    }

    public static void w(String tag, String msg, Throwable throwable) {
        if (Logger.debugEnabled) {
            Log.w(tag, msg, throwable);
        }
    }

    /**
     * This overload logs only the throwable, with no message text.
     */
    public static void w(String tag, Throwable throwable) {
        if (Logger.debugEnabled) {
            Log.w(tag, throwable);
        }
    }

    public static void v(String tag, String msg, Throwable throwable) {
        if (Logger.debugEnabled) {
            Log.v(tag, msg, throwable);
        }
    }
}
