// Stand-in for the Pangle SDK (an AAR, not on a Maven class path): called members only.
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {
    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}
