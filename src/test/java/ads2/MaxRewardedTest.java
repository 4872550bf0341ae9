/*
 * Robolectric test that drives the rewarded-ad manager from "no video" through loading, showing,
 * rewarding and closing. Each listener callback is recorded together with its placement argument.
 * Loading and showing both finish in main-looper work, so every step idles the looper for a second
 * of virtual time before anything is checked.
 */
package ads2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MaxRewardedTest {
    @Test
    public void aLoadedRewardedVideoShowsRewardsAndClosesThroughTheListener() {
        List<String> events = new ArrayList<>();
        AdEventListener listener = new AdEventListener() {
            public void onAdLoadFailed(String p) { events.add("failed"); }
            public void onAdClicked(String p) { events.add("clicked"); }
            public void onAdClosed(String p) { events.add("closed " + p); }
            public void onAdLoaded(String p) { events.add("loaded"); }
            public void onAdRewarded(String p) { events.add("rewarded " + p); }
            public void onAdShow(String p) { events.add("shown " + p); }
        };
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RewardedAdManager manager = RewardedAdManager.getInstance().setAdListener(listener).setUnitId("max-unit");
        // Before init has loaded anything, no placement reports an available video.
        assertFalse(manager.hasRewardedVideo("level_end"));

        manager.init(activity);
        // idleFor moves the looper clock forward one second, which lets delayed load callbacks run
        // before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(manager.hasRewardedVideo("level_end"));

        manager.showRewardedAd(activity, "level_end");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // The load is reported before any event from the show.
        assertEquals("loaded", events.get(0));
        assertTrue(events.contains("shown level_end"));
        // The reward must be reported before the close for the same placement.
        assertTrue(events.indexOf("rewarded level_end") < events.indexOf("closed level_end"));
    }
}
