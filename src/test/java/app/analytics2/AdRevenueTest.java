/*
 * Checks that ad revenue reaches FirebaseAnalytics only once a rewarded ad has been shown; loading
 * the ad alone records nothing. A GameActivity is started first, and the EVENTS list is cleared
 * after it starts so that events from startup do not count.
 */
package app.analytics2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ads2.RewardedAdManager;
import com.android.game.GameActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

@RunWith(RobolectricTestRunner.class)
public class AdRevenueTest {
    @Test
    public void theRevenueOfAShownMaxAdReachesFirebaseOnceTheAppHasStarted() {
        Activity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        FirebaseAnalytics.EVENTS.clear();

        RewardedAdManager manager = RewardedAdManager.getInstance().setUnitId("max-unit");
        manager.init(activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Loading alone has recorded no analytics event at this point.
        assertTrue(FirebaseAnalytics.EVENTS.isEmpty());
        manager.showRewardedAd(activity, "level_end");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // The event that appears is caused by the show, because the list was empty right before
        // it.
        assertFalse(FirebaseAnalytics.EVENTS.isEmpty());
    }
}
