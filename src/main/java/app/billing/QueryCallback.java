/*
 * One callback per SKU-type query. Both answers write flags on the shared BillingManager2, and
 * whichever answer arrives second fires BillingState's listener.
 */
package app.billing;

import android.text.TextUtils;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

import strings.StringDecoder;

// The answer for one SKU type: marks that type ready and supported, and tells the app once both types are ready.
class QueryCallback implements SkuDetailsResponseListener {
    final BillingManager2 manager;
    final String skuType;

    QueryCallback(BillingManager2 manager, String skuType) {
        this.manager = manager;
        this.skuType = skuType;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult result, List<SkuDetails> details) {
        // A type counts as supported only with an OK code and at least one SKU detail; an error,
        // null or an empty list gives false.
        boolean supported = result.getResponseCode() == 0 && details != null && !details.isEmpty();
        // The in-app type, named as BillingManager2.queryProducts names it.
        if (TextUtils.equals(StringDecoder.decode(new byte[0], ""), skuType)) {
            manager.inAppReady = true;
            manager.inAppSupported = supported;
        } else {
            manager.subsReady = true;
            manager.subsSupported = supported;
        }
        // The ready flags are never reset here, so every later answer fires onReady again.
        if (manager.inAppReady && manager.subsReady && BillingState.LISTENER != null) {
            BillingState.LISTENER.onReady();
        }
    }
}
