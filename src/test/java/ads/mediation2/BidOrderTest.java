/*
 * Checks that PriceComparator orders timed reward ads by the price passed to their constructor,
 * highest first. It also checks that swapping the arguments negates the result and that equal
 * prices compare as equal.
 */
package ads.mediation2;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads.core.AdBase;
import ads.reward.BigoTimedRewardAd;

@RunWith(RobolectricTestRunner.class)
public class BidOrderTest {
    @Test
    public void bidsAreOrderedByPriceHighestFirstAndTheComparatorIsSymmetric() {
        Context context = RuntimeEnvironment.getApplication();
        AdBase low = new BigoTimedRewardAd(context, "p", "app", "slot", 0.5);
        AdBase high = new BigoTimedRewardAd(context, "p", "app", "slot", 2.0);
        AdBase mid = new BigoTimedRewardAd(context, "p", "app", "slot", 1.0);
        // The comparator is built on the RtbManager singleton.
        PriceComparator comparator = new PriceComparator(RtbManager.getInstance());

        List<AdBase> bids = new ArrayList<>(Arrays.asList(low, high, mid));
        // Sorting prices 0.5, 2.0, 1.0 must give 2.0, 1.0, 0.5.
        Collections.sort(bids, comparator);

        assertEquals(Arrays.asList(high, mid, low), bids);
        // Swapping the arguments must negate the result.
        assertEquals(-comparator.compare(low, high), comparator.compare(high, low));
        // Two separate ads priced 1.0 compare as equal, so Collections.sort, which is stable,
        // keeps such ties in their input order.
        assertEquals(0, comparator.compare(mid, new BigoTimedRewardAd(context, "p", "app", "slot", 1.0)));
    }
}
