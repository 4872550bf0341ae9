/*
 * Every callback is empty, so events and lifecycle changes passed here are neither stored nor
 * sent.
 */
package app.device;

import app.events.EventCallback;

// The tracker's delegate when it has no customer id: events are dropped.
class EventDiscarder implements LifecycleListener {
    @Override
    public void onVisibilityChanged(boolean visible) {
    }

    @Override
    public void onResult(String method, EventCallback callback, boolean debuggable) {
    }

    @Override
    public void onBackground() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }
}
