/*
 * Checks that a rewarded adapter can show an interactive ad in a popup and that each
 * onActivityChanged call sets the popup's size and offset. The ad manager's SDK and activity setup
 * must run before the adapter is created. After each placement call the main looper is idled so
 * that posted work runs before the listener log is checked.
 */
package app.interact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ads5.RewardedAdapter;

@RunWith(RobolectricTestRunner.class)
public class InteractPopupTest {
    @Test
    public void theInteractiveAdShowsInAPopupWhereEachCallPlacesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InteractAdManager.getInstance().initSdk(activity.getApplication(), "maticoo-key");
        InteractAdManager.getInstance().init(activity);
        // Runs any work the two init calls posted to the main looper, so the manager is settled
        // before the adapter exists.
        shadowOf(Looper.getMainLooper()).idle();
        RewardedAdapter adapter = new RewardedAdapter(activity, "maticoo", "pop-1");
        List<String> shown = new ArrayList<>();
        // Each callback becomes one string, so a single list compare checks all fields: placement
        // pop-1, entrance shown, 200 wide and 100 high, at left 10 and top 20, gives "pop-1 true
        // 200x100+10+20".
        adapter.setListener((a, placement, entranceShown, width, height, left, top) ->
                shown.add(placement + " " + entranceShown + " " + width + "x" + height + "+" + left + "+" + top));
        assertTrue(adapter.hasAd());

        adapter.onActivityChanged(activity, 200, 100, 10, 20);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(adapter.isReady());
        assertEquals(List.of("pop-1 true 200x100+10+20"), shown);

        adapter.saveLastShown();
        // After saveLastShown the adapter no longer reports ready, but the next placement still
        // fires the listener, so only the newest log entry is checked.
        assertFalse(adapter.isReady());
        adapter.onActivityChanged(activity, 300, 150, 30, 40);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("pop-1 true 300x150+30+40", shown.get(shown.size() - 1));
    }
}
