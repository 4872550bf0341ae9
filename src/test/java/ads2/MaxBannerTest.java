/*
 * Robolectric tests for the two banner managers. Each manager shows its banner as a popup view
 * that it adds to the activity's window manager. The tests count that window manager's views
 * before and after each call, and they idle the main looper first so that posted work has run.
 * Both tests then use the showOnASecondScreen helper to show the banner from a second activity and
 * check that the popup now belongs to that activity's window.
 */
package ads2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import com.applovin.mediation.ads.MaxAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class MaxBannerTest {
    @Test
    public void aBannerShowsInItsPopupShownAgainStaysAndANewUnitReplacesItWithAFreshBanner() {
        // Listener callbacks are recorded in call order, so a single equality check can prove both
        // which events came and that no others came.
        List<String> events = new ArrayList<>();
        AdEventListener listener = new AdEventListener() {
            public void onAdLoadFailed(String p) { events.add("failed"); }
            public void onAdClicked(String p) { events.add("clicked"); }
            public void onAdClosed(String p) { events.add("closed"); }
            public void onAdLoaded(String p) { events.add("loaded"); }
            public void onAdRewarded(String p) { events.add("rewarded"); }
            public void onAdShow(String p) { events.add("shown"); }
        };
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowWindowManagerImpl windows = Shadow.extract(activity.getWindowManager());
        // Counts are taken relative to this baseline, so views the activity already owns do not
        // affect the assertions.
        int before = windows.getViews().size();
        BannerManager banners = BannerManager.getInstance().setAdListener(listener).setUnitId("banner-1");
        banners.attach(activity, null);
        banners.showBanner(activity, 2);
        // The window list is read only after queued main-looper work has run, because the popup
        // appears only after that point.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before + 1, windows.getViews().size());
        // New views are appended after the existing ones, so the banner popup sits at index
        // before.
        View first = windows.getViews().get(before);
        // Showing the banner reports only the load; the listener receives no "shown" event here.
        assertEquals(List.of("loaded"), events);
        // A second show for the same activity leaves the count at before + 1, so the popup is
        // reused and no second one is added.
        banners.showBanner(activity, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before + 1, windows.getViews().size());
        View shown = first;
        // The loop walks first children down from the popup until it reaches a MaxAdView, and it
        // stops early at a view that is not a ViewGroup or at a group with no children; in those
        // cases the assertion below fails.
        while (!(shown instanceof MaxAdView) && shown instanceof ViewGroup && ((ViewGroup) shown).getChildCount() > 0) {
            shown = ((ViewGroup) shown).getChildAt(0);
        }
        assertTrue("the popup that shows still holds the banner", shown instanceof MaxAdView);

        // Changing the unit and reloading removes the popup, so the count drops back to the
        // baseline before any new show.
        banners.setUnitIdAndReload("banner-2");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, windows.getViews().size());
        banners.showBanner(activity, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before + 1, windows.getViews().size());
        assertEquals(List.of("loaded", "loaded"), events);
        // The popup shown after the reload is a different view object, and the second "loaded"
        // event confirms that a fresh banner was loaded for the new unit.
        assertNotSame(first, windows.getViews().get(before));

        showOnASecondScreen(windows, second -> banners.showBanner(second, 2));
    }

    @Test
    public void theOtherBannerManagerAlsoMovesItsBannerToTheScreenThatShowsItLast() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowWindowManagerImpl windows = Shadow.extract(activity.getWindowManager());
        int before = windows.getViews().size();
        // This manager is prepared with initialize instead of attach and is given no listener, so
        // only the window counts are checked.
        BannerAdManager banners = BannerAdManager.getInstance().setUnitId("banner-3");
        banners.initialize(activity, null);
        banners.showBanner(activity, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before + 1, windows.getViews().size());

        showOnASecondScreen(windows, second -> banners.showBanner(second, 2));
    }

    // The popup on the first screen closes and the banner's new popup belongs to the second screen's window.
    private static void showOnASecondScreen(ShadowWindowManagerImpl windows, Consumer<Activity> show) {
        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        // The second activity's own window is already included in this count, so an unchanged
        // count after the show means one popup was removed and one was added.
        int withSecond = windows.getViews().size();
        show.accept(second);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(withSecond, windows.getViews().size());
        // The newest view is the last one in the list, which is the popup that was just moved.
        View popup = windows.getViews().get(withSecond - 1);
        // Matching the second activity's decor-view window token proves that the popup is attached
        // to that activity's window and not to the first one.
        assertSame(second.getWindow().getDecorView().getWindowToken(), ((WindowManager.LayoutParams) popup.getLayoutParams()).token);
    }
}
