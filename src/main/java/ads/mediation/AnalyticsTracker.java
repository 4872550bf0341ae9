package ads.mediation;

import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

import strings.StringDecoder;
import ads4.SdkUtils;
import app.adjust.AdjustHelper;
import app.device2.AppUtils;
import com.unity3d.sdk.core.j_2;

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

    private static final AnalyticsTracker instance = new AnalyticsTracker();

    private AnalyticsTracker() {
    }

    private int getHoursSinceInstall() {
        long installTime = AppUtils.getLongPref(j_2.getContext(), installTimeKey, 0L);
        long now = System.currentTimeMillis();
        int nowHoursSinceEpoch = (int) (now / 3600000);
        int installHoursSinceEpoch = (int) (installTime / 3600000);
        if (installTime == 0) {
            // No start time stored yet: store the current one.
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            AppUtils.saveLongPref(j_2.getContext(), installTimeKey, now);
        }
        return nowHoursSinceEpoch - installHoursSinceEpoch;
    }

    private void sendRetentionEvent() {
        if(firebaseAnalytics == null){
            return;
        }
        boolean sendNow = (getHoursSinceInstall() > 24 && getHoursSinceInstall() <= 48)
                && !AppUtils.getBooleanPref(j_2.getContext(), dayTwoReportedKey, false);
        if (sendNow) {
            firebaseAnalytics.c(StringDecoder.decode(new byte[]{}, ""), null);
            AppUtils.saveBoolPref(j_2.getContext(), dayTwoReportedKey, true);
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
                && !AppUtils.getBooleanPref(j_2.getContext(), dayTwoNotifiedKey, false);
        if (sendNow) {
            AdjustHelper.trackEventLogged(StringDecoder.decode(new byte[]{}, ""));
            AppUtils.saveBoolPref(j_2.getContext(), dayTwoNotifiedKey, true);
        }
    }

    public void init() {
        if (firebaseAnalytics == null) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(SdkUtils.getContext());
        }
    }
}
