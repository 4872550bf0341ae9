// Stand-in for the Unity Ads SDK (an AAR, not on a Maven class path): called members only.
package com.unity3d.ads;

public class UnityAds {
    public static String getVersion() {
        return "4.6.1";
    }
}
