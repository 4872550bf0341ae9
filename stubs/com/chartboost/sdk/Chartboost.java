// Stand-in for the Chartboost SDK (an AAR, not on a Maven class path): called members only.
package com.chartboost.sdk;

public class Chartboost {
    public static String getSDKVersion() {
        // A fixed string; the real SDK reports its own linked version.
        return "9.2.1";
    }
}
