package com.android.game;

import android.app.Application;

import androidx.lifecycle.ProcessLifecycleOwner;

import app.core.AppState;
import app.settings.SettingsManager;
import com.unity3d.sdk.core.AppRuntime;
import com.unity3d.sdk.core.SdkInitializer;
import com.unity3d.sdk.services.ActivityCallbackForwarder;
import com.unity3d.sdk.services.AppLifecycleObserver;

// The app's start: sets up the runtime and settings, starts the SDKs and registers the lifecycle forwarders.
public class GameApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppRuntime.init(this);
        AppState.init(this, BuildConfig.DEBUG);
        SettingsManager.getInstance().init();
        SdkInitializer.initSdk(this, false);
        registerActivityLifecycleCallbacks(new ActivityCallbackForwarder());
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new AppLifecycleObserver());
    }
}
