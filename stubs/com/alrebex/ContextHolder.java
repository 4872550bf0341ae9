// Stand-in for the RX SDK (an ad service, not rebuilt): called members only.
// The SDK's holder of the app context, which the SDK finds by itself.
package com.alrebex;

import android.content.Context;

public class ContextHolder {
    private static final ContextHolder INSTANCE = new ContextHolder();

    public static ContextHolder getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
