/*
 * Connection callback for BillingManager. On setup success it sets the manager's connected flag
 * and subscription support code, then runs the deferred request.
 */
package app.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

// Records the connection and subscription support, then runs the request that waited for the connection.
class BillingSetupListener implements BillingClientStateListener {
    final BillingManager manager;
    final Runnable onSetupFinished;

    BillingSetupListener(BillingManager manager, Runnable onSetupFinished) {
        this.manager = manager;
        this.onSetupFinished = onSetupFinished;
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        // Response code 0 is the billing library's OK; on any other code nothing is recorded and
        // the waiting request is never run.
        if (result.getResponseCode() == 0) {
            manager.isServiceConnected = true;
            // Stores the raw response code of the feature check, which is 0 when subscriptions are
            // supported.
            manager.subscriptionState = manager.billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS).getResponseCode();
            if (onSetupFinished != null) {
                onSetupFinished.run();
            }
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        // Only clears the flag; this listener does not reconnect.
        manager.isServiceConnected = false;
    }
}
