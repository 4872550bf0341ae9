// Stand-in for the Fenreria ad SDK (an ad service, not rebuilt): called members only.
package com.fenreria.sdk.core;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
