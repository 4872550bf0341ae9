/*
 * Drives TapjoyManager through a connect and then a wall show under Robolectric. The main looper
 * is advanced by hand so that queued SDK callbacks run. Events from the manager's OfferListener
 * are collected as strings and checked after each idle.
 */
package tapjoy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.tapjoy.Tapjoy;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import offerwall.OfferListener;

@RunWith(RobolectricTestRunner.class)
public class OfferWallTest {
    @Test
    public void theWallConnectsReportsTheBalanceShowsItsPlacementAndReportsEarnedCurrencyAfterDismiss() {
        List<String> events = new ArrayList<>();
        TapjoyManager manager = TapjoyManager.getInstance();
        // onOfferError payloads are recorded as the balance report and onOfferReady payloads as
        // earned currency. The assertions below rely on that mapping.
        manager.setCallback(new OfferListener() {
            public void onOfferReady(String payload) { events.add("earned " + payload); }
            public void onOfferError(String payload) { events.add("balance " + payload); }
        });
        manager.setSdkKey("tapjoy-key").setPlacementName("offer_wall")
                .setApplication((Application) RuntimeEnvironment.getApplication()).unloadOffers();
        // One second of idling must be enough for the connect and the first balance callback.
        // Exactly one event is expected at this point.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(Tapjoy.isConnected());
        assertEquals(1, events.size());
        assertTrue(events.get(0).startsWith("balance") && events.get(0).contains("0"));

        // Test currency of 50 is added before the show, so the earned report after dismissal
        // should contain 50. Five seconds of idling covers the show and the dismiss.
        Tapjoy.addTestCurrency(50);
        manager.setLoading(false).loadOffers();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        assertTrue(events.stream().anyMatch(e -> e.startsWith("earned") && e.contains("50")));
    }
}
