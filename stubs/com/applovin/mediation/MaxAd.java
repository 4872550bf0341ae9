// Stand-in for the AppLovin MAX SDK (an AAR and an ad service, not rebuilt): called members only; callbacks run on the main looper.
package com.applovin.mediation;

public class MaxAd {
    private final String adUnitId;
    private final MaxAdFormat format;
    private String placement;

    public MaxAd(String adUnitId, MaxAdFormat format) {
        this.adUnitId = adUnitId;
        this.format = format;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public MaxAdFormat getFormat() {
        return format;
    }

    /**
     * Fixed here; the SDK names whichever mediated network served the ad.
     */
    public String getNetworkName() {
        return "AppLovin";
    }

    public String getNetworkPlacement() {
        return adUnitId;
    }

    public String getPlacement() {
        return placement;
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }

    // Revenue in USD of one impression; the stand-in pays one cent.
    public double getRevenue() {
        return 0.01;
    }
}
