// Stand-in for the Fenreria ad SDK (an ad service, not rebuilt): called members only; callbacks run on the main looper.
package com.fenreria.sdk.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class FenreRiaSdk {
    public static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static boolean initialized;

    public static void initialize(Context context, SdkConfiguration configuration, SdkInitializationListener listener) {
        MAIN.post(() -> {
            initialized = configuration.appKey != null && !configuration.appKey.isEmpty();
            if (initialized && listener != null) listener.onInitializationFinished();
        });
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
