/*
 * Robolectric tests of the show caps. LoopCappedAd's loop cap resets with resetLoopCount, while
 * its total cap survives into a new object with the same network name. TimedCapCounter blocks
 * within its time window and keeps its stored count across instances until resetCount.
 */
package ads.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdCapsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private LoopCappedAd ad(String network) {
        // The stubs make the ad always ready, so only the caps decide canShow.
        return new LoopCappedAd(context, network) {
            public Activity getCurrentActivity() { return null; }
            public boolean isReady() { return true; }
            public boolean hasAd() { return true; }
        };
    }

    @Test
    public void aNetworkStopsAtItsLoopCapUntilTheLoopResetsAndItsTotalCapOutlivesTheProcess() {
        LoopCappedAd ad = ad("loop-net");
        ad.setMaxLoops(2);
        ad.setMaxTotal(3);
        ad.onShown();
        // After one show against a loop cap of 2, showing is still allowed, yet isCapReached
        // already reports true.
        assertTrue(ad.canShow());
        assertTrue(ad.isCapReached());
        ad.onShown();
        // The second show reaches the loop cap of 2.
        assertFalse(ad.canShow());

        ad.resetLoopCount();
        assertTrue(ad.canShow());
        ad.onShown();
        // Three shows in all reach the total cap of 3, although the loop count restarted after the
        // reset.
        assertFalse(ad.canShow());

        LoopCappedAd afterRestart = ad("loop-net");
        afterRestart.setMaxTotal(3);
        // A new object for the same network sees the 3 stored shows, so it is blocked at once.
        assertFalse(afterRestart.canShow());
    }

    @Test
    public void aTimedCounterHoldsForItsWindowAndItsStoredCountUntilReset() {
        TimedCapCounter windowed = new TimedCapCounter(context, "window-net");
        windowed.setWindowSeconds(60);
        assertTrue(windowed.canShow());
        windowed.onShown();
        // With a 60 second window, a second show right after the first is refused.
        assertFalse(windowed.canShow());

        TimedCapCounter counted = new TimedCapCounter(context, "count-net");
        counted.setMaxCount(2);
        counted.onShown();
        counted.onShown();
        TimedCapCounter afterRestart = new TimedCapCounter(context, "count-net");
        afterRestart.setMaxCount(2);
        // Two stored shows meet a max of 2 on a fresh counter; resetCount clears the stored count.
        assertFalse(afterRestart.canShow());
        afterRestart.resetCount();
        assertTrue(afterRestart.canShow());
    }
}
