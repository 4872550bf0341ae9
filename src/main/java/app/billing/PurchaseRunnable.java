/*
 * Captures the purchase arguments so the flow can be posted and run later.
 */
package app.billing;

// Starts the store's purchase flow for a SKU on the UI thread.
class PurchaseRunnable implements Runnable {
    final String sku;
    final String oldSku;
    final String extra;

    PurchaseRunnable(String sku, String oldSku, String extra) {
        this.sku = sku;
        this.oldSku = oldSku;
        this.extra = extra;
    }

    @Override
    public void run() {
        // Looks up BillingManager2's instance only when run and passes all three values through
        // unchanged.
        BillingManager2.getInstance().purchase(sku, oldSku, extra);
    }
}
