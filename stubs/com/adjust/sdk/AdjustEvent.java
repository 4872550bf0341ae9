// Stand-in for the Adjust attribution SDK (an AAR and an attribution service, not rebuilt): called members only.
package com.adjust.sdk;

public class AdjustEvent {
    public final String eventToken;
    public double revenue;
    public String currency;
    public String orderId;

    public AdjustEvent(String eventToken) {
        this.eventToken = eventToken;
    }

    public void setRevenue(double revenue, String currency) {
        this.revenue = revenue;
        this.currency = currency;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
