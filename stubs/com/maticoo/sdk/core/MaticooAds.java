// Stand-in for the Maticoo ad SDK (an AAR and an ad service, not rebuilt): called members only; callbacks run on the main looper.
package com.maticoo.sdk.core;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.maticoo.sdk.InitConfiguration;
import com.maticoo.sdk.utils.error.InternalError;

public class MaticooAds {
    private static Activity resumed;
    private static boolean initialized;

    public static void init(InitConfiguration configuration, InitCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            initialized = configuration.getAppKey() != null && !configuration.getAppKey().isEmpty();
            if (initialized) callback.onSuccess(); else callback.onError(new InternalError(-1, "no app key"));
        });
    }

    public static boolean isInit() {
        return initialized;
    }

    public static void onPause(Activity activity) {
        resumed = null;
    }

    public static void onResume(Activity activity) {
        resumed = activity;
    }
}
