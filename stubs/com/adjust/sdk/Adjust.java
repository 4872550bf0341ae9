// Stand-in for the Adjust attribution SDK (an AAR and an attribution service, not rebuilt): called members only.
// Events and ad revenue are kept in memory; an install with no campaign is attributed as organic.
package com.adjust.sdk;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class Adjust {
    public static final List<AdjustEvent> EVENTS = new ArrayList<>();
    public static final List<AdjustAdRevenue> AD_REVENUE = new ArrayList<>();
    private static AdjustConfig config;
    private static AdjustAttribution attribution;
    private static String adid;
    private static boolean resumed;

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
        // This stub makes a new random 32-hex adid on every onCreate. The real SDK gets the adid
        // from the Adjust backend, and getAdid is null until then.
        adid = UUID.randomUUID().toString().replace("-", "");
        attribution = new AdjustAttribution();
        attribution.network = "Organic";
        if (config.attributionListener != null) {
            new Handler(Looper.getMainLooper()).post(() -> config.attributionListener.onAttributionChanged(attribution));
        }
    }

    public static String getAdid() {
        return adid;
    }

    public static AdjustAttribution getAttribution() {
        return attribution;
    }

    public static void trackEvent(AdjustEvent event) {
        EVENTS.add(event);
    }

    public static void trackAdRevenue(AdjustAdRevenue revenue) {
        AD_REVENUE.add(revenue);
    }

    public static void onResume() {
        resumed = true;
    }

    public static void onPause() {
        resumed = false;
    }
}
