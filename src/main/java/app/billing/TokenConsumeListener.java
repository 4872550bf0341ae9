/*
 * Consume callback tied to one BillingManager that reports failures only.
 */
package app.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

// The answer to consuming a purchase token by hand: a failure is told to the listener.
class TokenConsumeListener implements ConsumeResponseListener {
    final BillingManager bm;

    TokenConsumeListener(BillingManager bm) {
        this.bm = bm;
    }

    @Override
    public void onConsumeResponse(BillingResult result, String purchaseToken) {
        // A successful consume is silent; on failure the listener gets the purchase token and the
        // nonzero response code.
        if (result.getResponseCode() != 0 && bm.listener != null) {
            bm.listener.onSkuError(purchaseToken, result.getResponseCode());
        }
    }
}
