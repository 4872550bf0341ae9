/*
 * Passes the app-level ON_START lifecycle event to AdMediator.onStart with no arguments and
 * handles no other event.
 */
package com.unity3d.sdk.services;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import R.AdMediator;

public class AppLifecycleObserver implements LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        AdMediator.onStart();
    }
}
