// Stand-in for the IronSource "gold source" reporting library (outside code, not in the first commit): called members only.
package com.ironsource.gold;

import android.util.Log;

public class GoldSourceVersionF {
    private static final GoldSourceVersionF INSTANCE = new GoldSourceVersionF();
    private String appKey;
    private String label;

    public static GoldSourceVersionF getInstance() {
        return INSTANCE;
    }

    public void initializeForOnline(String appKey, String label) {
        this.appKey = appKey;
        this.label = label;
        Log.v("GoldSource", "online " + label);
    }
}
