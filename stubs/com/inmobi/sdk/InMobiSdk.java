// Stand-in for the InMobi SDK (an AAR, not on a Maven class path): called members only.
package com.inmobi.sdk;

public class InMobiSdk {
    public static String getVersion() {
        // A fixed string, whatever library is linked.
        return "10.1.2";
    }
}
