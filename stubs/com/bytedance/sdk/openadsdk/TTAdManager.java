// Stand-in for the Pangle SDK (an AAR, not on a Maven class path): called members only.
package com.bytedance.sdk.openadsdk;

public class TTAdManager {
    public String getSDKVersion() {
        // Always this fixed string, whatever SDK is linked; the real call reports the linked
        // library's version.
        return "5.1.0.6";
    }
}
