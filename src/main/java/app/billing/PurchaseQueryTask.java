/*
 * Runnable that queries the purchase history for one SKU type, handing itself to
 * PurchaseQueryListener so the answer can reach the manager and the type.
 */
package app.billing;

// Asks the store for the purchase history of one SKU type.
class PurchaseQueryTask implements Runnable {
    final BillingManager billingManager;
    final String skuType;

    PurchaseQueryTask(BillingManager billingManager, String skuType) {
        this.billingManager = billingManager;
        this.skuType = skuType;
    }

    @Override
    public void run() {
        // Uses the manager's client as it is at run time, so the client must be connected by then.
        billingManager.billingClient.queryPurchaseHistoryAsync(skuType, new PurchaseQueryListener(this));
    }
}
