/*
 * Runnable that builds one details request from a SKU list and type and sends it on
 * BillingManager's client; it carries the caller's listener for SkuDetailsHandler.
 */
package app.billing;

import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

// Asks the store for the details of the given SKUs; SkuDetailsHandler caches them before the listener hears.
class SkuDetailsQueryTask implements Runnable {
    final BillingManager manager;
    final List<String> skus;
    final String skuType;
    final SkuDetailsResponseListener listener;

    SkuDetailsQueryTask(BillingManager manager, List<String> skus, String skuType, SkuDetailsResponseListener listener) {
        this.manager = manager;
        this.skus = skus;
        this.skuType = skuType;
        this.listener = listener;
    }

    @Override
    public void run() {
        // The SKU list is passed as given; the answer goes to SkuDetailsHandler, not straight to
        // the stored listener.
        manager.billingClient.querySkuDetailsAsync(
                SkuDetailsParams.newBuilder().setSkusList(skus).setType(skuType).build(), new SkuDetailsHandler(this));
    }
}
