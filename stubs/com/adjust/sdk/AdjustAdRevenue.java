// Stand-in for the Adjust attribution SDK (an AAR and an attribution service, not rebuilt): called members only.
package com.adjust.sdk;

public class AdjustAdRevenue {
    public final String source;
    public double revenue;
    public String currency;
    public String network;
    public String unit;
    public String placement;

    public AdjustAdRevenue(String source) {
        this.source = source;
    }

    public void setRevenue(double revenue, String currency) {
        this.revenue = revenue;
        this.currency = currency;
    }

    public void setAdRevenueNetwork(String network) {
        this.network = network;
    }

    public void setAdRevenueUnit(String unit) {
        this.unit = unit;
    }

    public void setAdRevenuePlacement(String placement) {
        this.placement = placement;
    }
}
