/*
 * Robolectric tests of BillingManager's purchase flow against a BillingClient whose products and
 * purchase approval are set through static test hooks. The callback writes each billing step into
 * the events list, so each test compares the exact sequence: setup, the purchase response code,
 * then delivery and consumption. Approval is static state, so the @After method turns it off again
 * before the next test.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PurchaseFlowTest {
    /**
     * JUnit builds a new test instance for each test, so every test starts with an empty list.
     */
    private final List<String> events = new ArrayList<>();

    private final BillingManager.BillingCallback callback = new BillingManager.BillingCallback() {
        @Override
        public void onResponseCode(int code) {
            events.add("response " + code);
        }

        @Override
        public void onAcknowledgeResult(BillingResult result, Purchase purchase, String skuCode) {
            events.add("consumed " + result.getResponseCode() + " " + purchase.getSkus());
        }

        @Override
        public void onSetupFinished() {
            events.add("setup");
        }

        @Override
        public void onPurchaseAcknowledged(Purchase purchase) {
            events.add("delivered " + purchase.getSkus());
        }

        @Override
        public void onSkuError(String skuCode, int responseCode) {
            events.add("error " + skuCode);
        }
    };

    private static void drain() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @After
    public void storeAnswersUnpaidAgain() {
        BillingClient.approveTestPurchases(false);
    }

    @Test
    public void aPurchaseRunsToTheUnpaidAnswerUnlessTheBuyerPaysThenItIsConsumedOnce() {
        // The micros price is the display price times one million: 0.99 × 1,000,000 = 990000.
        BillingClient.addTestProduct("gems_100", BillingClient.SkuType.INAPP, "$0.99", 990000, "USD", "100 gems");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BillingManager manager = new BillingManager(activity, callback);
        // The drain lets the client connection finish, which produces the "setup" event before the
        // query runs.
        drain();
        // The result lambda is empty; the price is read back from the manager once the query has
        // completed.
        manager.querySkuDetails(BillingClient.SkuType.INAPP, Collections.singletonList("gems_100"), (result, details) -> { });
        drain();
        assertEquals(990000, manager.getSkuPriceMicros("gems_100"));

        // startPurchase returns true because the product is known, but without approval only
        // response code 1 arrives and nothing is delivered.
        assertTrue(manager.startPurchase("gems_100"));
        drain();
        assertEquals(List.of("setup", "response 1"), events);

        BillingClient.approveTestPurchases(true);
        events.clear();
        // Once approved, a purchase gives code 0, then delivery, then consumption with code 0, in
        // that order.
        assertTrue(manager.startPurchase("gems_100"));
        drain();
        assertEquals(List.of("response 0", "delivered [gems_100]", "consumed 0 [gems_100]"), events);
        // After consumption, no purchase of the item is left in the client's owned list.
        assertTrue(manager.billingClient.queryPurchases(BillingClient.SkuType.INAPP).getPurchasesList().isEmpty());
    }

    @Test
    public void anUnknownProductCannotBeBought() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BillingManager manager = new BillingManager(activity, callback);
        drain();
        // A product whose details were never queried cannot start a purchase, so startPurchase
        // returns false.
        assertTrue(!manager.startPurchase("not_sold"));
    }
}
