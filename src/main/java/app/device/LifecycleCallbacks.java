/*
 * Turns session events into analytics calls and drives Tracker's lifecycle. Session start and
 * session end each log a timed event with the duration cast to int. Session end also logs a screen
 * and sends, through Tracker.sendMapFlagged, a map holding one JSON object with the session id,
 * start, end and duration in seconds. App stop calls Tracker.onPause, and coming to the foreground
 * calls onDestroy on Tracker.delegate when one is set.
 */
package app.device;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;

import org.json.JSONObject;

import app.analytics.EventTimer;
import session.SessionListener;
import strings.StringDecoder;

class LifecycleCallbacks implements SessionListener {
    LifecycleCallbacks() {
    }

    @Override
    public void onSessionStart(String sessionId, long startTime, long duration) {
        try {
            // The int cast keeps only the low 32 bits, so a duration above Integer.MAX_VALUE
            // wraps.
            EventTimer.logEventWithValue(AppContext.getContext(), StringDecoder.decode(new byte[]{}, ""), new HashMap<>(), (int) duration);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onSessionEnd(String sessionId, long startTime, long endTime, long duration) {
        try {
            EventTimer.logEventWithValue(AppContext.getContext(), StringDecoder.decode(new byte[]{}, ""), new HashMap<>(), (int) duration);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        try {
            EventTimer.logScreen(AppContext.getContext(), StringDecoder.decode(new byte[]{}, ""));
        } catch (Exception exception) {}
        try {
            HashMap<String, Object> hashMap = new HashMap<>();
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, ""), sessionId);
            json.put(StringDecoder.decode(new byte[]{}, ""), startTime);
            json.put(StringDecoder.decode(new byte[]{}, ""), endTime);
            // Duration is reported in seconds
            double seconds = duration / 1000.0D;
            // Example: 90500 becomes 90.5.
            json.put(StringDecoder.decode(new byte[]{}, ""), seconds);
            hashMap.put(StringDecoder.decode(new byte[]{}, ""), json);
            Tracker.sendMapFlagged(StringDecoder.decode(new byte[]{}, ""), hashMap, true, false);
            Log.v(Tracker.TAG, StringDecoder.decode(new byte[]{}, "") + seconds);
        } catch (Exception exception) {}
    }

    @Override
    public void onAppStopped() {
        Tracker.onPause();
    }

    @Override
    public void onAppForegrounded() {
        if (Tracker.delegate != null)
            Tracker.delegate.onDestroy();
    }

    @Override
    public void onActivityResumed(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onEventRecorded(String sessionId, long startTime, String detail, long endTime, long duration) {}
}
