/*
 * Callbacks for session start and end, app stop and foreground, activity resume and pause, and
 * recorded events. Session callbacks carry the id with timing values as longs.
 */
package session;

import android.app.Activity;

// Receives the app's foreground sessions from app.bootstrap.Bootstrap.
public interface SessionListener {
    void onSessionStart(String sessionId, long startTime, long duration);

    void onSessionEnd(String sessionId, long startTime, long endTime, long duration);

    void onAppStopped();

    void onAppForegrounded();

    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

    void onEventRecorded(String sessionId, long startTime, String detail, long endTime, long duration);
}
