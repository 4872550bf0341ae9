// Stand-in for the Facebook Audience Network SDK (an AAR, not on a Maven class path): called members only.
package com.facebook.ads.internal.api;

import android.content.Context;

public class BuildConfigApi {
    public static String getVersionName(Context context) {
        // A fixed string; the context is ignored.
        return "6.13.7";
    }
}
