// Stand-in for the AppLovin MAX SDK (an AAR and an ad service, not rebuilt): called members only; callbacks run on the main looper.
package com.applovin.mediation;

public class MaxReward {
    public String getLabel() {
        return "";
    }

    public int getAmount() {
        return 1;
    }
}
