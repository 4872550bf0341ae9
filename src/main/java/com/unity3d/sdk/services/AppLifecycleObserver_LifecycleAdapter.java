/*
 * Delivers lifecycle events to an AppLifecycleObserver through direct calls: the lifecycle library
 * calls callMethods once per event, and only ON_START reaches the receiver's onStart.
 */
package com.unity3d.sdk.services;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

import strings.StringDecoder;

public class AppLifecycleObserver_LifecycleAdapter implements GeneratedAdapter {
    final AppLifecycleObserver mReceiver;

    AppLifecycleObserver_LifecycleAdapter(AppLifecycleObserver receiver) {
        mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The observer declares no ON_ANY handler, so the any-event pass returns without calling
        // anything.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // With no logger the call always proceeds; with a logger, approveCall decides whether
            // onStart runs for this dispatch.
            if (!hasLogger || logger.approveCall(StringDecoder.decode(new byte[]{}, ""), 1)) {
                mReceiver.onStart();
            }
        }
    }
}
