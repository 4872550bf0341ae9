// Stand-in for the AdColony SDK (an AAR, not on a Maven class path): called members only.
package com.adcolony.sdk;

public class AdColony {
    /**
     * This stub returns a fixed string; the real SDK reports its own version.
     */
    public static String getSDKVersion() {
        return "4.8.0";
    }
}
