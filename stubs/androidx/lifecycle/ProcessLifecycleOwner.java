// Stand-in for androidx.lifecycle's ProcessLifecycleOwner (lifecycle-process is an AAR): the app's lifecycle moves to
// STARTED when its first activity starts and back to CREATED when its last one stops; observers go through Lifecycling.
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

public class ProcessLifecycleOwner implements LifecycleOwner {
    private static final ProcessLifecycleOwner INSTANCE = new ProcessLifecycleOwner();
    private final AppLifecycle lifecycle = new AppLifecycle();
    private int started;

    public static LifecycleOwner get() {
        return INSTANCE;
    }

    static void init(Context context) {
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                if (INSTANCE.started++ == 0) INSTANCE.lifecycle.move(Lifecycle.Event.ON_START, Lifecycle.State.STARTED);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Only ON_START and ON_STOP are sent in this stub, and ON_STOP is sent at once.
                // The real owner also sends ON_RESUME and ON_PAUSE, and it delays ON_PAUSE and
                // ON_STOP.
                if (INSTANCE.started > 0 && --INSTANCE.started == 0) INSTANCE.lifecycle.move(Lifecycle.Event.ON_STOP, Lifecycle.State.CREATED);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle state) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    private static final class AppLifecycle extends Lifecycle {
        private final Map<LifecycleObserver, LifecycleEventObserver> observers = new LinkedHashMap<>();
        private State state = State.CREATED;

        void move(Event event, State next) {
            state = next;
            for (LifecycleEventObserver observer : observers.values()) {
                observer.onStateChanged(INSTANCE, event);
            }
        }

        @Override
        public void addObserver(LifecycleObserver observer) {
            // A new observer gets no catch-up events in this stub, whereas the real lifecycle
            // replays events up to its current state on addObserver.
            observers.put(observer, Lifecycling.lifecycleEventObserver(observer));
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
            observers.remove(observer);
        }

        @Override
        public State getCurrentState() {
            return state;
        }
    }
}
