// Stand-in for the Fyber Inneractive SDK (an AAR, not on a Maven class path): called members only.
package com.fyber.inneractive.sdk.external;

public class InneractiveAdManager {
    public static String getVersion() {
        // A fixed string, whatever library is linked.
        return "8.2.2";
    }
}
