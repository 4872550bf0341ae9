/*
 * Checks that Bootstrap reports sessions through a SessionListener. A session starts with the
 * first started activity and ends only after every started activity has stopped, and coming back
 * to the foreground starts a new session. Two activities are moved through overlapping lifecycles,
 * and the listener's calls are recorded in order.
 */
package app.bootstrap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import session.SessionListener;

@RunWith(RobolectricTestRunner.class)
public class SessionReportTest {
    @Test
    public void aSessionRunsFromTheFirstStartedActivityToTheLastStoppedOneAndComesBackToTheForeground() {
        List<String> events = new ArrayList<>();
        Bootstrap bootstrap = new Bootstrap();
        bootstrap.register((Application) RuntimeEnvironment.getApplication(), new SessionListener() {
            public void onSessionStart(String id, long start, long background) { events.add("start"); }
            public void onSessionEnd(String id, long start, long end, long duration) { events.add("end " + (duration >= 0)); }
            public void onAppStopped() { events.add("stopped"); }
            public void onAppForegrounded() { events.add("foreground"); }
            public void onActivityResumed(Activity a) { events.add("resumed"); }
            public void onActivityPaused(Activity a) { events.add("paused"); }
            public void onEventRecorded(String id, long start, String detail, long end, long duration) { }
        });

        // The game activity binds while it is created (GameActivity.onCreate -> Tracker.bindContext), before its start.
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).create();
        bootstrap.attach(first.get());
        first.start().resume();
        // setup runs create, start and resume, so the second activity is running before the first
        // one stops.
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        first.pause().stop();
        // The second activity is still started when the first one stops, so the app has not
        // stopped yet.
        assertTrue(!events.contains("stopped"));
        second.pause().stop();
        // Restarting the last stopped activity reports "foreground" and then opens a new session.
        second.start().resume();

        // The second activity was never attached, yet its resume and pause are reported. "end
        // true" means the reported duration was not negative.
        assertEquals(List.of("start", "resumed", "resumed", "paused", "paused", "stopped", "end true", "foreground", "start", "resumed"), events);
    }
}
