/*
 * Counts app sessions in stored preferences and turns certain counts into analytics events sent
 * through Firebase Analytics and AdjustHelper. recordSession is the main entry point. It calls
 * prepare, which records the install time on first use, builds the milestone set and gets the
 * Firebase instance. It then resets the daily counter when a new 24-hour window starts, increments
 * the daily and lifetime counters, and fires threshold, valued, milestone and retention events in
 * that order. checkRetention runs only the retention step and does not count a session.
 */
package ads.mediation;

import app.core.Preferences;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashSet;
import java.util.Set;

import app.adjust.AdjustHelper;
import app.device.Tracker;
import ads4.SdkUtils;
import strings.StringDecoder;

/**
 * A singleton with a private constructor, so every caller shares one analytics reference and one
 * milestone set.
 */
public class EventTracker {
    private final String TAG = StringDecoder.decode(new byte[]{}, "");
    /**
     * The static block fills in these preference keys. totalCountKey is public, so code outside
     * this class can read the lifetime count.
     */
    private static String installTimeKey = "";
    private static String sessionCountKey = "";
    private static String lastDayKey = "";
    public static String totalCountKey = "";
    private static String retentionCountKey = "";
    private static String milestonesSentKey = "";

    /**
     * Built during class initialization before the static block runs; the empty constructor reads
     * no keys, so that order is harmless.
     */
    private static final EventTracker instance = new EventTracker();
    /**
     * Stays null until init runs; both event senders return early while it is null.
     */
    private FirebaseAnalytics analytics = null;
    private Set<Integer> milestones;

    private EventTracker() {

    }

    static {
        installTimeKey = StringDecoder.decode(new byte[]{}, "");
        sessionCountKey = StringDecoder.decode(new byte[]{}, "");
        lastDayKey = StringDecoder.decode(new byte[]{}, "");
        totalCountKey = StringDecoder.decode(new byte[]{}, "");
        retentionCountKey = StringDecoder.decode(new byte[]{}, "");
        milestonesSentKey = StringDecoder.decode(new byte[]{}, "");
    }

    public static EventTracker getInstance() {
        return instance;
    }

    /**
     * Stores the install time only while the stored value is 0, so the first session fixes the
     * date that daysSinceInstall measures from.
     */
    private void prepare() {
        if (Preferences.getLong(SdkUtils.getContext(), installTimeKey, 0L) == 0) {
            Preferences.putLong(SdkUtils.getContext(), installTimeKey, System.currentTimeMillis());
        }
        if (milestones == null) {
            milestones = new HashSet<>();
            milestones.add(3);
            milestones.add(5);
            milestones.add(10);
            milestones.add(15);
        }

        init();
    }

    // Returns true once at least 24 hours have passed since the stored day start, and moves that start forward by whole days.
    private boolean advanceDayIfNeeded() {
        long lastDayTimestamp = Preferences.getLong(SdkUtils.getContext(), lastDayKey, 0L);
        long currentTime = System.currentTimeMillis();

        // Integer division truncates to whole epoch hours, so the difference counts hour
        // boundaries crossed, not exact time elapsed: 10:59 one day to 10:00 the next gives 34 -
        // 10 = 24, a new day after only 23h01m.
        int currentHour = (int) (currentTime / (1000 * 60 * 60));
        int lastDayHour = (int) (lastDayTimestamp / (1000 * 60 * 60));

        int hoursDifference = currentHour - lastDayHour;
        boolean hasNewDay = hoursDifference >= 24;

        if (hasNewDay) {
            // Adds only whole days, so the stored start keeps its time of day; a 50-hour gap adds
            // 2 days, or 172,800,000 ms.
            long daysToAdd = (hoursDifference / 24) * 24 * 60 * 60 * 1000L;
            long newTimestamp = lastDayTimestamp + daysToAdd;
            // With nothing stored, the gap from the epoch always counts as a new day, and the
            // start is set to now instead of the epoch plus whole days.
            if (lastDayTimestamp == 0) {
                newTimestamp = currentTime;
            }
            Preferences.putLong(SdkUtils.getContext(), lastDayKey, newTimestamp);
        }

        return hasNewDay;
    }

    /**
     * Counts whole 24-hour periods since install, truncated, so 47 hours gives 1; returns 0 when
     * no install time is stored.
     */
    private long daysSinceInstall() {
        long installTime = Preferences.getLong(SdkUtils.getContext(), installTimeKey, 0L);
        if (installTime == 0) {
            return 0;
        }

        long currentTime = System.currentTimeMillis();
        long diffMillis = currentTime - installTime;
        long days = diffMillis / (1000 * 60 * 60 * 24);

        return days;
    }

    /**
     * sessionCount is the daily counter from recordSession, so milestones count sessions in the
     * current 24-hour window. Events fire only on day 0 or day 2, and day 2 has no branch for 15,
     * so reaching 15 that day logs nothing.
     */
    private void sendMilestoneEvent(int sessionCount) {
        if (analytics == null || milestones == null) {
            return;
        }
        if (!milestones.contains(sessionCount)) {
            return;
        }

        long daysSinceInstall = daysSinceInstall();

        if (daysSinceInstall == 0) {
            if (sessionCount == 3) {
                analytics.logEvent(StringDecoder.decode(new byte[]{}, ""), null);
                AdjustHelper.trackEvent(StringDecoder.decode(new byte[]{}, ""));
            } else if (sessionCount == 5) {
                analytics.logEvent(StringDecoder.decode(new byte[]{}, ""), null);
                AdjustHelper.trackEvent(StringDecoder.decode(new byte[]{}, ""));
            } else if (sessionCount == 10) {
                analytics.logEvent(StringDecoder.decode(new byte[]{}, ""), null);
                AdjustHelper.trackEvent(StringDecoder.decode(new byte[]{}, ""));
            } else if (sessionCount == 15) {
                analytics.logEvent(StringDecoder.decode(new byte[]{}, ""), null);
                AdjustHelper.trackEvent(StringDecoder.decode(new byte[]{}, ""));
            }
        } else if (daysSinceInstall == 2) {
            if (sessionCount == 3) {
                analytics.logEvent(StringDecoder.decode(new byte[]{}, ""), null);
                AdjustHelper.trackEvent(StringDecoder.decode(new byte[]{}, ""));
            } else if (sessionCount == 5) {
                analytics.logEvent(StringDecoder.decode(new byte[]{}, ""), null);
                AdjustHelper.trackEvent(StringDecoder.decode(new byte[]{}, ""));
            } else if (sessionCount == 10) {
                analytics.logEvent(StringDecoder.decode(new byte[]{}, ""), null);
                AdjustHelper.trackEvent(StringDecoder.decode(new byte[]{}, ""));
            }
        }
    }

    // On install day counts sessions; on the next day reports every reached threshold once.
    private void sendRetentionEvent(boolean sendDay2) {
        long daysSinceInstall = daysSinceInstall();

        if (daysSinceInstall > 1) {
            return;
        }

        if (analytics == null) {
            return;
        }

        Application context = SdkUtils.getContext();
        int retentionSessionCount = Preferences.getInt(context, retentionCountKey, 0);

        // recordSession passes true, so each install-day session adds one here. On day 1 nothing
        // is added, so the value reflects day-0 sessions only.
        if (daysSinceInstall == 0 && sendDay2) {
            Preferences.putInt(SdkUtils.getContext(), retentionCountKey, retentionSessionCount + 1);
            return;
        }

        // Below 3, the method returns before the sent flag is written, so no day-1 events are
        // logged.
        if (retentionSessionCount < 3) {
            return;
        }

        if (daysSinceInstall == 1) {
            boolean milestonesSent = Preferences.getBoolean(SdkUtils.getContext(), milestonesSentKey, Boolean.valueOf(false));
            if (!milestonesSent) {
                // Every threshold at or below the count logs its own event: a count of 9 matches
                // 3, 5 and 8 and logs three events.
                int[] milestoneValues = {3, 5, 8, 12, 15, 20, 25};
                for (int i = 0; i < milestoneValues.length; i++) {
                    if (retentionSessionCount >= milestoneValues[i]) {
                        String eventName = "";

                        switch (i) {
                            case 0:
                                eventName = StringDecoder.decode(new byte[]{}, "");
                                break;
                            case 1:
                                eventName = StringDecoder.decode(new byte[]{}, "");
                                break;
                            case 2:
                                eventName = StringDecoder.decode(new byte[]{}, "");
                                break;
                            case 3:
                                eventName = StringDecoder.decode(new byte[]{}, "");
                                break;
                            case 4:
                                eventName = StringDecoder.decode(new byte[]{}, "");
                                break;
                            case 5:
                                eventName = StringDecoder.decode(new byte[]{}, "");
                                break;
                            case 6:
                                eventName = StringDecoder.decode(new byte[]{}, "");
                                break;
                        }

                        analytics.logEvent(eventName, null);
                    }
                }

                // The flag is written only after the loop, so an exception inside the loop leaves
                // it unset.
                Preferences.putBoolean(SdkUtils.getContext(), milestonesSentKey, true);
            }
        }
    }

    /**
     * Only the first call gets the Firebase instance; later calls do nothing.
     */
    public void init() {
        if (analytics == null) {
            analytics = FirebaseAnalytics.getInstance(SdkUtils.getContext());
        }
    }

    public void recordSession() {
        int sessionCount = 0;
        try {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));

            // Must run first so the install time and analytics reference exist. The rollover check
            // comes before the read, so the first session of a new window counts as 1.
            prepare();
            if (advanceDayIfNeeded()) {
                Preferences.putInt(SdkUtils.getContext(), sessionCountKey, 0);
            }

            sessionCount = Preferences.getInt(SdkUtils.getContext(), sessionCountKey, 0);
            int newSessionCount = sessionCount + 1;
            Preferences.putInt(SdkUtils.getContext(), sessionCountKey, newSessionCount);
            sessionCount = newSessionCount;

            int totalSessionCount = Preferences.getInt(SdkUtils.getContext(), totalCountKey, 0);
            totalSessionCount += 1;
            Preferences.putInt(SdkUtils.getContext(), totalCountKey, totalSessionCount);

            // These conditions fire on every session at or above the threshold, not once: sessions
            // 8, 9 and later in the same window each send both events.
            if (sessionCount >= 5) {
                AdjustHelper.trackEvent(StringDecoder.decode(new byte[]{}, ""));
            }
            if (sessionCount >= 8) {
                AdjustHelper.trackEvent(StringDecoder.decode(new byte[]{}, ""));
            }
            try {
                // Uses the lifetime count, so the event repeats on every session from the 8th on.
                // The value is the stored ratio times 7.85: 0.2 gives 1.57, and a missing ratio
                // gives 0.
                if (totalSessionCount >= 8 && SdkUtils.getAnalyticsLogger() != null) {
                    float initialRatio = Preferences.getFloat(SdkUtils.getContext(), StringDecoder.decode(new byte[]{}, ""), 0.0f);
                    float value7day = initialRatio * 7.85f;
                    Bundle bundle = new Bundle();
                    bundle.putString(StringDecoder.decode(new byte[]{}, ""),
                            StringDecoder.decode(new byte[]{}, ""));
                    bundle.putFloat(StringDecoder.decode(new byte[]{}, ""),
                            value7day);
                    bundle.putString(StringDecoder.decode(new byte[]{}, ""),
                            Tracker.getStoredUid());
                    bundle.putString(StringDecoder.decode(new byte[]{}, ""),
                            Tracker.getUid());
                    bundle.putLong(StringDecoder.decode(new byte[]{}, ""),
                            System.currentTimeMillis());
                    SdkUtils.getAnalyticsLogger().logEvent(StringDecoder.decode(new byte[]{}, ""), bundle);
                }
            } catch (Exception adxError) {
                adxError.printStackTrace();
            }

            sendMilestoneEvent(sessionCount);
            sendRetentionEvent(true);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passing false means no session is counted; on day 0 this does nothing, and on day 1 it may
     * send the retention events.
     */
    public void checkRetention() {
        sendRetentionEvent(false);
    }
}
