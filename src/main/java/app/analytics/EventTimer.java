/*
 * Static helpers that time named events and forward logs, events and exceptions to CrashReporter.
 * startTimer stores a start time per name in a shared map guarded by the map's own lock. stopTimer
 * or finishTimer later removes that entry and logs the elapsed milliseconds. The other methods
 * pass their arguments through unchanged, except that logEventInRange first filters values outside
 * an open range.
 */
package app.analytics;

import strings.StringDecoder;
import analytics2.CrashReporter;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class EventTimer {
    private static final Map<String, Long> startTimes = new HashMap<>();

    public static void startTimer(Context context, String eventName) {
        synchronized (startTimes) {
            // Starting again with the same name overwrites the earlier start time.
            startTimes.put(eventName, System.currentTimeMillis());
        }
    }

    public static long stopTimer(Context context, String eventName, int maxValue) {
        try {
            synchronized (startTimes) {
                Long start = startTimes.get(eventName);
                if (start != null) {
                    // The elapsed time is cast to int, so spans above Integer.MAX_VALUE ms (about
                    // 24.8 days) wrap around.
                    int delta = (int)(System.currentTimeMillis() - start);
                    if (delta > 0) {
                        // maxValue is in seconds while delta is in ms. With maxValue 60, a 59999
                        // ms span logs (59 < 60), but a 60000 ms span does not.
                        if (delta/1000 < maxValue) {
                            logEventWithValue(context, eventName, null, delta);
                        }
                    }
                    // The entry is removed even when nothing was logged, so a second stop for the
                    // same name returns 0.
                    startTimes.remove(eventName);
                    return delta;
                }
            }
        } catch (Exception e) {}
        return 0;
    }

    public static long finishTimer(Context context, String eventName) {
        // 2147483 seconds is close to the largest span an int can hold in ms, so almost every
        // positive delta gets logged.
        return stopTimer(context, eventName, 2147483);
    }

    public static void logBreadcrumb(Context context, String message) {
        CrashReporter.logMessage(context, message);

    }

    public static void logScreen(Context context, String screenName) {
        CrashReporter.logBreadcrumb(context, screenName);

    }

    public static void logEvent(Context context, String eventName, Map<String, String> params) {
        CrashReporter.logEvent(context, eventName, params);
    }

    public static void logEventWithValue(Context context, String eventName, Map<String, String> params, int value) {
        CrashReporter.logEventWithValue(context, eventName, params, value);
    }

    public static void logEventInRange(Context context, String eventName, Map<String, String> params, int value, int rate) {
        // Both bounds are exclusive. With rate 100, values 1 to 99 are logged and values 0 and 100
        // go to Log.e.
        if (value > 0 && value < rate) {
            CrashReporter.logEventWithValue(context, eventName, params, value);
        } else {
            Log.e(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "")+eventName+StringDecoder.decode(new byte[]{}, "")+value);
        }
    }

    public static void logException(Context context, Throwable e) {
        CrashReporter.logException(context, e);
    }

    public static void logMessage(Context context, String name, String value) {
        CrashReporter.logKeyValue(context, name, value);
    }
}
