// Stand-in for the AppLovin MAX SDK (an AAR and an ad service, not rebuilt): called members only; callbacks run on the main looper.
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
