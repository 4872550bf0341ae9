/*
 * Callback made for one acknowledged purchase; it writes back into BillingManager's handled set
 * and listener.
 */
package app.billing;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

// The acknowledgement of a subscription purchase, told to the listener as ConsumeCallback tells a consumed one.
class PurchaseAckListener implements AcknowledgePurchaseResponseListener {
    final BillingManager bm;
    final Purchase purchase;

    PurchaseAckListener(BillingManager bm, Purchase purchase) {
        this.bm = bm;
        this.purchase = purchase;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult result) {
        // Only a successful acknowledgement marks the purchase handled and fires
        // onPurchaseAcknowledged.
        if (result.getResponseCode() == 0) {
            bm.handledPurchases.add(purchase);
            if (bm.listener != null) {
                bm.listener.onPurchaseAcknowledged(purchase);
            }
        }
        // Runs for every outcome, after onPurchaseAcknowledged on success, and always with the
        // subscription SKU type.
        if (bm.listener != null) {
            bm.listener.onAcknowledgeResult(result, purchase, BillingClient.SkuType.SUBS);
        }
    }
}
