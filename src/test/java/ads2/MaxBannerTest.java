package ads2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class MaxBannerTest {
    @Test
    public void aBannerShowsInItsPopupAndANewUnitReplacesItWithAFreshBanner() {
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
        int before = windows.getViews().size();
        BannerManager banners = BannerManager.getInstance().setAdListener(listener).setUnitId("banner-1");
        banners.attach(activity, null);
        banners.showBanner(activity, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before + 1, windows.getViews().size());
        View first = windows.getViews().get(before);
        assertEquals(List.of("loaded"), events);

        banners.setUnitIdAndReload("banner-2");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, windows.getViews().size());
        banners.showBanner(activity, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before + 1, windows.getViews().size());
        assertEquals(List.of("loaded", "loaded"), events);
        assertNotSame(first, windows.getViews().get(before));
    }
}
