/*
 * Initialises LegacySdk with the spin app key, then attaches the activity. The icon becomes ready
 * only after loadIcon and a looper idle. showIcon must add exactly one window view and mark the
 * icon visible in SpinManager, and removeIcon must remove both.
 */
package legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import ads.spin.SpinManager;

@RunWith(RobolectricTestRunner.class)
public class SpinIconTest {
    @Test
    public void theFacadeLoadsASpinIconShowsItInAPopupAtItsPlaceAndRemovesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Map<String, String> extras = new HashMap<>();
        extras.put("spin_app_key", "spin-key");
        LegacySdk.initialize(activity.getApplication(), extras, false);
        LegacySdk.init(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(LegacySdk.isIconReady("icon_1"));

        LegacySdk.loadIcon("icon_1");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(LegacySdk.isIconReady("icon_1"));

        // The window manager shadow lists every view added to the window manager, so popups can be
        // counted.
        ShadowWindowManagerImpl windows = Shadow.extract(activity.getWindowManager());
        // The activity already has windows of its own, so the counts are checked relative to this
        // starting number.
        int before = windows.getViews().size();
        LegacySdk.showIcon(activity, "icon_1", 120, 90, 5, 7);
        assertEquals(before + 1, windows.getViews().size());
        // The new view is added after the existing ones, at index before. Of the size arguments,
        // only the width, 120, is checked.
        assertEquals(120, windows.getViews().get(before).getLayoutParams().width);
        assertTrue(SpinManager.getInstance().isIconVisible("icon_1"));

        LegacySdk.removeIcon("icon_1");
        assertEquals(before, windows.getViews().size());
        assertFalse(SpinManager.getInstance().isIconVisible("icon_1"));
    }
}
