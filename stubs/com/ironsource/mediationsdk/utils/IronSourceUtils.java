// Stand-in for the IronSource SDK (an AAR, not on a Maven class path): called members only.
package com.ironsource.mediationsdk.utils;

public class IronSourceUtils {
    public static String getSDKVersion() {
        // A fixed string, whatever library is linked.
        return "7.3.0";
    }
}
