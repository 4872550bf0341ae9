// Stand-in for Google Play Billing (an AAR and a store service, not rebuilt): called members only; callbacks run on the main looper.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult result);
}
