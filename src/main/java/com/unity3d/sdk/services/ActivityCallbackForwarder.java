/*
 * Receives Android activity lifecycle callbacks and passes four of them (started, resumed, paused
 * and destroyed) to static AdMediator methods with the same Activity. Created, stopped and
 * save-instance-state are accepted and ignored. Nothing arrives until an instance is registered as
 * lifecycle callbacks on an Application.
 */
package com.unity3d.sdk.services;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import R.AdMediator;

public class ActivityCallbackForwarder implements Application.ActivityLifecycleCallbacks {
    /**
     * The interface requires every callback, so the unused ones stay as empty overrides; anything
     * added here runs for each activity the Application creates.
     */
    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        AdMediator.onActivityStarted(activity);
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        AdMediator.onActivityResumed(activity);
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        AdMediator.onActivityPaused(activity);
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        AdMediator.onActivityDestroyed(activity);
    }
}
