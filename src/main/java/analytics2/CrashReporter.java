/*
 * Sends exceptions and messages to Firebase Crashlytics and runs the analytics start-up sequence
 * through Tracker. init must run before reportError, because reportError reads the Context that
 * init stores in AppContext. Every Crashlytics call is wrapped so that a failure inside it is
 * swallowed.
 */
package analytics2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.device.Tracker;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import strings.StringDecoder;

import java.util.Map;

public class CrashReporter {

    private static String TAG = "";

    static {
        TAG = StringDecoder.decode(new byte[]{}, "");
    }

    public static void logEvent(Context ctx, String event, Map<String, String> params) {
    }

    public static void logEventWithValue(Context ctx, String event, Map<String, String> params, int value) {
    }

    public static void logException(Context ctx, Throwable throwable) {
        try {
            FirebaseCrashlytics.getInstance().recordException(throwable);
        } catch (Exception e) {
        }
    }

    /**
     * Wraps the text in a new Throwable so that it is recorded as a non-fatal exception whose
     * message is msg.
     */
    public static void logMessage(Context ctx, String msg) {
        try {
            Throwable throwable = new Throwable(msg);
            FirebaseCrashlytics.getInstance().recordException(throwable);
        } catch (Exception e) {
        }
    }

    public static void setUserId(String id) {
        try {
            // No Crashlytics call is made for a null or empty id.
            if (!TextUtils.isEmpty(id)) {
                FirebaseCrashlytics.getInstance().setUserId(id);
            }
        } catch (Exception e) {
        }
    }

    public static void logKeyValue(Context ctx, String key, String value) {
    }

    /**
     * AppContext is set first so that Tracker and later reportError calls have a Context. Then a
     * stored int is reset to 0, a start-up event is sent with ReportParams, and the Tracker uid
     * becomes the Crashlytics user id.
     */
    public static void init(Application application, String userId) {
        AppPrefs.isDebuggable(application);
        AppContext.init(application);
        Tracker.initFromConfig(application);
        AppPrefs.putInt(application, StringDecoder.decode(new byte[]{}, ""), 0);
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        ReportParams params = new ReportParams();
        Tracker.sendWithExtra(StringDecoder.decode(new byte[]{}, ""), params);


        String appid = Tracker.getUid();
        setUserId(appid);

    }

    /**
     * Hashes the version code joined with the text and logs only when that hash differs from a
     * stored int, then stores the new hash. For example, version 12 with text "x" hashes the
     * string "12x"; if that value is already stored, nothing is logged. Any exception, such as a
     * null Context before init, is printed.
     */
    public static void reportError(String errString) {
        try {
            int versionCode = AppPrefs.getVersionCode(AppContext.getContext());
            String key = versionCode + errString;
            int hashcode = key.hashCode();
            int lastCode = AppPrefs.getInt(AppContext.getContext(), StringDecoder.decode(new byte[]{}, ""), 0);
            if (hashcode != lastCode) {
                logMessage(AppContext.getContext(), errString);
                AppPrefs.putInt(AppContext.getContext(), StringDecoder.decode(new byte[]{}, ""), hashcode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void logBreadcrumb(Context ctx, String crumb) {
    }
}
