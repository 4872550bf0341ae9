/*
 * Accumulates in-app purchase amounts in persistent preferences and reports them as analytics
 * events through the logger returned by SdkUtils. trackPurchase is the entry point: it parses a
 * receipt JSON and passes a positive price to recordAmount. recordAmount logs the purchase and
 * adds it to a running total and three cumulative day buckets. It reports each bucket once, when a
 * later purchase arrives after that day has passed. The day is measured from a first-launch time
 * that hoursSinceStart stores on its first call, and "already reported" flags make each day report
 * happen only once.
 */
package analytics;

import app.core.Preferences;
import android.os.Bundle;
import android.util.Log;

import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.unity3d.sdk.core.SdkStateChecks;
import com.unity3d.sdk.core.AppRuntime;

import ads4.SdkUtils;
import strings.StringDecoder;

import org.json.JSONObject;

public class RevenueTracker {
    /**
     * Preference keys shared by recordAmount and hoursSinceStart; the three day flags and three
     * day amounts pair up by number.
     */
    public static String totalAmount = StringDecoder.decode(new byte[]{}, "");
    private static String day1Reported = StringDecoder.decode(new byte[]{}, "");
    private static String day2Reported = StringDecoder.decode(new byte[]{}, "");
    private static String day3Reported = StringDecoder.decode(new byte[]{}, "");
    private static String firstLaunchTime = StringDecoder.decode(new byte[]{}, "");
    private static String amountDay1 = StringDecoder.decode(new byte[]{}, "");
    private static String amountDay2 = StringDecoder.decode(new byte[]{}, "");
    private static String amountDay3 = StringDecoder.decode(new byte[]{}, "");
    private static RevenueTracker INSTANCE;
    private final String TAG = StringDecoder.decode(new byte[]{}, "");
    /**
     * Set only by init, so debug logging in recordAmount stays off until init has run.
     */
    private boolean debug = false;

    private RevenueTracker() {
    }

    // Whole hours elapsed since the stored first launch time; stores the current time when none is saved yet.
    private int hoursSinceStart() {
        long firstLaunchMillis = Preferences.getLong(AppRuntime.getContext(), firstLaunchTime, 0L);
        long now = System.currentTimeMillis();
        // Integer division by 3600000 ms truncates to whole hours, so a purchase 23h59m after
        // first launch still counts as hour 23 and lands in the first day's branch.
        int hoursNow = (int) (now / 3600000L);
        int firstLaunchHours = (int) (firstLaunchMillis / 3600000L);
        // A zero stored value means no launch time is saved yet; the current time becomes the
        // start, and this call returns 0.
        if (firstLaunchMillis == 0L) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            Preferences.putLong(AppRuntime.getContext(), firstLaunchTime, now);
            firstLaunchHours = hoursNow;
        }
        return hoursNow - firstLaunchHours;
    }

    /**
     * Created lazily on the first call and reused afterwards; all state lives in preferences, so
     * the instance only carries TAG and debug.
     */
    public static RevenueTracker getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new RevenueTracker();
        }
        return INSTANCE;
    }

    /**
     * Builds a fixed parameter bundle, with one extra int flag when the name matches either of two
     * specific event names, and sends the event through the shared analytics logger.
     */
    private void logEvent(String eventName, float amount) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + eventName + StringDecoder.decode(new byte[]{}, "") + amount);
        Bundle params = new Bundle();
        params.putString(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        params.putInt(StringDecoder.decode(new byte[]{}, ""), 1);
        params.putString(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        params.putString(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        if (StringDecoder.decode(new byte[]{}, "").equalsIgnoreCase(eventName)) {
            params.putInt(StringDecoder.decode(new byte[]{}, ""), 1);
        } else if (StringDecoder.decode(new byte[]{}, "").equalsIgnoreCase(eventName)) {
            params.putInt(StringDecoder.decode(new byte[]{}, ""), 1);
        }
        // The reported value is the amount scaled by 7.85, not the raw amount; for example, 2.0 is
        // sent as 15.7.
        SdkUtils.getAnalyticsLogger().logEvent(eventName, amount * 7.85f, params);
    }

    // Adds the amount to the per-day totals and reports each day's total once that day has passed.
    private void recordAmount(float amount) {
        if (debug) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + amount);
        }
        logEvent(StringDecoder.decode(new byte[]{}, ""), amount);

        // The running total grows only while the stored counter under this key is at most 8
        // (missing counts as 0); once it passes 8, purchases no longer add to it.
        if (Preferences.getInt(SdkUtils.getContext(), StringDecoder.decode(new byte[]{}, ""), 0) <= 8) {
            float total = Preferences.getFloat(AppRuntime.getContext(), totalAmount, 0.0f) + amount;
            Preferences.putFloat(AppRuntime.getContext(), totalAmount, total);
        }
        // The buckets are cumulative: a first-day purchase adds to all three, a second-day one to
        // buckets two and three, and a third-day one to bucket three only. For example, 2.0 at
        // hour 5 and then 3.0 at hour 30 leave bucket one at 2.0 and buckets two and three at 5.0,
        // and the second call reports bucket one with 2.0.
        if (hoursSinceStart() < 24) {
            float day1 = Preferences.getFloat(AppRuntime.getContext(), amountDay1, 0.0f) + amount;
            Preferences.putFloat(AppRuntime.getContext(), amountDay1, day1);
            float day2 = Preferences.getFloat(AppRuntime.getContext(), amountDay2, 0.0f) + amount;
            Preferences.putFloat(AppRuntime.getContext(), amountDay2, day2);
            float day3 = Preferences.getFloat(AppRuntime.getContext(), amountDay3, 0.0f) + amount;
            Preferences.putFloat(AppRuntime.getContext(), amountDay3, day3);
        } else if (hoursSinceStart() < 48) {
            float day2 = Preferences.getFloat(AppRuntime.getContext(), amountDay2, 0.0f) + amount;
            Preferences.putFloat(AppRuntime.getContext(), amountDay2, day2);
            float day3 = Preferences.getFloat(AppRuntime.getContext(), amountDay3, 0.0f) + amount;
            Preferences.putFloat(AppRuntime.getContext(), amountDay3, day3);
            // Each flag is set before its event is sent, so a day is reported at most once, even
            // if a later purchase hits this branch again.
            if (!Preferences.getBoolean(AppRuntime.getContext(), day1Reported, false)) {
                float day1 = Preferences.getFloat(AppRuntime.getContext(), amountDay1, 0.0f);
                Preferences.putBoolean(AppRuntime.getContext(), day1Reported, true);
                logEvent(StringDecoder.decode(new byte[]{}, ""), day1);
            }
        } else if (hoursSinceStart() < 72) {
            float day3 = Preferences.getFloat(AppRuntime.getContext(), amountDay3, 0.0f) + amount;
            Preferences.putFloat(AppRuntime.getContext(), amountDay3, day3);
            if (!Preferences.getBoolean(AppRuntime.getContext(), day1Reported, false)) {
                float day1 = Preferences.getFloat(AppRuntime.getContext(), amountDay1, 0.0f);
                Preferences.putBoolean(AppRuntime.getContext(), day1Reported, true);
                logEvent(StringDecoder.decode(new byte[]{}, ""), day1);
            }
            if (!Preferences.getBoolean(AppRuntime.getContext(), day2Reported, false)) {
                float day2 = Preferences.getFloat(AppRuntime.getContext(), amountDay2, 0.0f);
                Preferences.putBoolean(AppRuntime.getContext(), day2Reported, true);
                logEvent(StringDecoder.decode(new byte[]{}, ""), day2);
            }
        } else {
            if (!Preferences.getBoolean(AppRuntime.getContext(), day1Reported, false)) {
                float day1 = Preferences.getFloat(AppRuntime.getContext(), amountDay1, 0.0f);
                Preferences.putBoolean(AppRuntime.getContext(), day1Reported, true);
                logEvent(StringDecoder.decode(new byte[]{}, ""), day1);
            }
            if (!Preferences.getBoolean(AppRuntime.getContext(), day2Reported, false)) {
                float day2 = Preferences.getFloat(AppRuntime.getContext(), amountDay2, 0.0f);
                Preferences.putBoolean(AppRuntime.getContext(), day2Reported, true);
                logEvent(StringDecoder.decode(new byte[]{}, ""), day2);
            }
            if (!Preferences.getBoolean(AppRuntime.getContext(), day3Reported, false)) {
                float day3 = Preferences.getFloat(AppRuntime.getContext(), amountDay3, 0.0f);
                Preferences.putBoolean(AppRuntime.getContext(), day3Reported, true);
                logEvent(StringDecoder.decode(new byte[]{}, ""), day3);
            }
        }
    }

    /**
     * Sends a single value event with the given currency and purchase string; it keeps no state
     * and updates no buckets.
     */
    public void logValueEvent(double value, String currency, String inAppPurchase) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + value + StringDecoder.decode(new byte[]{}, "") + currency + StringDecoder.decode(new byte[]{}, "") + inAppPurchase);
        Bundle params = new Bundle();
        params.putString(StringDecoder.decode(new byte[]{}, ""), currency);
        params.putInt(StringDecoder.decode(new byte[]{}, ""), 1);
        params.putString(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        params.putString(StringDecoder.decode(new byte[]{}, ""), inAppPurchase);
        SdkUtils.getAnalyticsLogger().logEvent(StringDecoder.decode(new byte[]{}, ""), value, params);
    }

    public void trackPurchase(String receiptJson) {
        try {
            // Tracking proceeds only when this check returns true; otherwise the call returns
            // without parsing the receipt.
            if (!SdkStateChecks.isDeviceFlagged()) {
                return;
            }
            if (SdkUtils.getAnalyticsLogger() == null) {
                Log.d(TAG, StringDecoder.decode(new byte[]{}, ""));
                return;
            }
            // A malformed receipt or a missing price key throws a JSONException, which the outer
            // catch prints and swallows, so callers never see a failure.
            JSONObject jsonObject = new JSONObject(receiptJson);
            double priceMicros = jsonObject.getDouble(StringDecoder.decode(new byte[]{}, ""));
            Log.d(TAG, StringDecoder.decode(new byte[]{}, "") + priceMicros);
            // Zero or negative prices are skipped, so the buckets only ever grow.
            if (priceMicros > 0.0) {
                recordAmount((float) priceMicros);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void init() {
        // Bit 2 of the application flags is ApplicationInfo.FLAG_DEBUGGABLE, so debug logging and
        // SDK app-event logging are turned on only in debuggable builds.
        debug = (AppRuntime.getContext().getApplicationInfo().flags & 2) != 0;
        if (debug) {
            Log.d(TAG, StringDecoder.decode(new byte[]{}, ""));
            FacebookSdk.setIsDebugEnabled(true);
            FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
        }
    }
}
