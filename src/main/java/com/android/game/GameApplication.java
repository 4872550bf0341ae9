/*
 * Runs five start steps in a fixed order, each through step, so one step that throws cannot stop
 * the ones after it. Runtime, app state and settings are set up before the two SDK starts. The
 * activity-callback forwarder and the process lifecycle observer are registered last and outside
 * step, so an exception there is not caught here.
 */
package com.android.game;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.ProcessLifecycleOwner;

import app.core.AppState;
import app.facade.SdkFacade;
import app.settings.SettingsManager;
import com.unity3d.sdk.core.AppRuntime;
import com.unity3d.sdk.core.SdkInitializer;
import com.unity3d.sdk.services.ActivityCallbackForwarder;
import com.unity3d.sdk.services.AppLifecycleObserver;

// The app's start: sets up the runtime and settings, starts the SDKs and registers the lifecycle forwarders.
// A step that fails is logged and the start goes on with the next one.
public class GameApplication extends Application {
    static final String TAG = "GameApplication";

    @Override
    public void onCreate() {
        // Must run first so the Application is fully set up before the steps use this as their
        // context.
        super.onCreate();
        step("runtime", () -> AppRuntime.init(this));
        step("state", () -> AppState.init(this, BuildConfig.DEBUG));
        step("settings", () -> SettingsManager.getInstance().init());
        step("sdk", () -> SdkInitializer.initSdk(this, false));
        step("referrer", () -> SdkFacade.getInstance().initSdk(this));
        registerActivityLifecycleCallbacks(new ActivityCallbackForwarder());
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new AppLifecycleObserver());
    }

    /**
     * Logs "started" only when work returns normally. RuntimeException and LinkageError (for
     * example NoClassDefFoundError) are caught; any other Error still propagates and ends
     * onCreate.
     */
    static void step(String name, Runnable work) {
        try {
            work.run();
            Log.i(TAG, "started " + name);
        } catch (RuntimeException | LinkageError e) {
            Log.e(TAG, "start step " + name + " failed", e);
        }
    }
}
