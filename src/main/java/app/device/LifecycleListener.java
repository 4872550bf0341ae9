package app.device;

import app.events.EventCallback;

/**
 * Callbacks for visibility and lifecycle changes, plus a result hook that carries a method name,
 * an EventCallback and a debug flag.
 */
public interface LifecycleListener {
    void onVisibilityChanged(boolean visible);

    void onResult(String method, EventCallback callback, boolean debuggable);

    void onBackground();

    void onStop();

    void onDestroy();

    void onPause();

    void onResume();
}
