/*
 * Tracks started activities in a set. Going from none to one starts a session on SessionListener,
 * and going from one to none ends it. Resume and pause are forwarded as they are. register must
 * come first: until a listener is set, starts are still recorded but no session begins.
 */
package app.bootstrap;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import session.SessionListener;

// Turns the activities' lifecycle into foreground sessions: one starts when the first activity starts and ends when the last stops.
public class Bootstrap implements Application.ActivityLifecycleCallbacks {
    private SessionListener listener;
    /**
     * Set membership makes a repeated start of the same activity a no-op, which is what lets
     * attach count an activity whose own start callback comes later.
     */
    private final Set<Activity> startedActivities = new HashSet<>();
    private String sessionId;
    private long sessionStart;
    private long lastStop;

    public void register(Application application, SessionListener sessionListener) {
        this.listener = sessionListener;
        application.registerActivityLifecycleCallbacks(this);
    }

    // Counts an activity that is being created or already started when it binds; its own start is not counted again.
    public void attach(Context context) {
        if (context instanceof Activity) {
            onActivityStarted((Activity) context);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Proceeds only when the activity is new, it is the only started one and a listener
        // exists.
        if (!startedActivities.add(activity) || startedActivities.size() > 1 || listener == null) {
            return;
        }
        long now = System.currentTimeMillis();
        // A previous session id means the app was in the background, so this start is a return to
        // the foreground.
        if (sessionId != null) {
            listener.onAppForegrounded();
        }
        sessionId = UUID.randomUUID().toString();
        sessionStart = now;
        // Passes the gap since the last stop, for example a stop at 10000 and a start at 13000
        // give 3000; the first session gets 0.
        listener.onSessionStart(sessionId, now, lastStop == 0 ? 0 : now - lastStop);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Ignores activities that were never counted and stops while other activities are still
        // started.
        if (!startedActivities.remove(activity) || !startedActivities.isEmpty() || listener == null) {
            return;
        }
        lastStop = System.currentTimeMillis();
        listener.onAppStopped();
        // Duration in milliseconds, for example a start at 1000 and a stop at 61000 give 60000.
        listener.onSessionEnd(sessionId, sessionStart, lastStop, lastStop - sessionStart);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (listener != null) {
            listener.onActivityResumed(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (listener != null) {
            listener.onActivityPaused(activity);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
