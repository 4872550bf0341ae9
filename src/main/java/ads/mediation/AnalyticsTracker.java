/*
 * Decides whether the app is in its second day and, if so, logs one Firebase event and one Adjust
 * event, each once. Both paths share getHoursSinceInstall, which reads the stored start time from
 * preferences and stores it on first use. Each path has its own done flag, so one can fire without
 * the other. The Firebase path stays silent until init has created the FirebaseAnalytics instance,
 * while the Adjust path does not depend on init.
 */
package ads.mediation;

import app.core.Preferences;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

import strings.StringDecoder;
import ads4.SdkUtils;
import app.adjust.AdjustHelper;
import com.unity3d.sdk.core.AppRuntime;

/**
 * Reports one event to Firebase Analytics and one to {@link AdjustHelper}
 * when the app runs between 24 and 48 hours after its first recorded start.
 * Each event is reported at most once, guarded by a stored flag.
 */
public class AnalyticsTracker {

    private final String TAG = StringDecoder.decode(new byte[]{}, "");
    public boolean active = false;

    private FirebaseAnalytics firebaseAnalytics = null;

    // Preference keys.
    private static String dayTwoReportedKey = "";
    private static String dayTwoNotifiedKey = "";
    private static String installTimeKey = "";

    static {
        dayTwoReportedKey = StringDecoder.decode(new byte[]{}, "");
        dayTwoNotifiedKey = StringDecoder.decode(new byte[]{}, "");
        installTimeKey = StringDecoder.decode(new byte[]{}, "");
    }

    /**
     * Built eagerly when the class loads; the static block above runs first in textual order, so
     * the key fields are already set.
     */
    private static final AnalyticsTracker instance = new AnalyticsTracker();

    private AnalyticsTracker() {
    }

    private int getHoursSinceInstall() {
        long installTime = Preferences.getLong(AppRuntime.getContext(), installTimeKey, 0L);
        long now = System.currentTimeMillis();
        int nowHoursSinceEpoch = (int) (now / 3600000);
        int installHoursSinceEpoch = (int) (installTime / 3600000);
        // With nothing stored, installHoursSinceEpoch is 0, so this call returns the full hours
        // since the epoch, well above 48; no event fires until a later call reads the stored time.
        if (installTime == 0) {
            // No start time stored yet: store the current one.
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            Preferences.putLong(AppRuntime.getContext(), installTimeKey, now);
        }
        // Both times are floored to epoch hours, so this counts hour boundaries crossed: a start
        // at 10:59 and a check at 11:00 the next day give 25, inside the window.
        return nowHoursSinceEpoch - installHoursSinceEpoch;
    }

    private void sendRetentionEvent() {
        if(firebaseAnalytics == null){
            return;
        }
        boolean sendNow = (getHoursSinceInstall() > 24 && getHoursSinceInstall() <= 48)
                && !Preferences.getBoolean(AppRuntime.getContext(), dayTwoReportedKey, false);
        if (sendNow) {
            firebaseAnalytics.logEvent(StringDecoder.decode(new byte[]{}, ""), null);
            Preferences.putBoolean(AppRuntime.getContext(), dayTwoReportedKey, true);
        }
    }

    public static AnalyticsTracker getInstance() {
        return instance;
    }

    public void trackRetention() {
        sendRetentionEvent();
        sendDayTwoNotification();
    }

    public void sendDayTwoNotification() {
        boolean sendNow = (getHoursSinceInstall() > 24 && getHoursSinceInstall() <= 48)
                && !Preferences.getBoolean(AppRuntime.getContext(), dayTwoNotifiedKey, false);
        if (sendNow) {
            AdjustHelper.trackEventLogged(StringDecoder.decode(new byte[]{}, ""));
            Preferences.putBoolean(AppRuntime.getContext(), dayTwoNotifiedKey, true);
        }
    }

    /**
     * Must run before trackRetention for the Firebase event to be considered; repeated calls keep
     * the first instance.
     */
    public void init() {
        if (firebaseAnalytics == null) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(SdkUtils.getContext());
        }
    }
}
