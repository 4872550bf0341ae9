// Stand-in for the Maticoo SDK (an AAR, not on a Maven class path): called members only.
package com.maticoo.sdk.core;

import android.app.Activity;

public class MaticooAds {
    private static Activity resumed;

    public static void onPause(Activity activity) {
        resumed = null;
    }

    public static void onResume(Activity activity) {
        resumed = activity;
    }
}
