/*
 * A single static forward, with nothing else done on destroy.
 */
package lifecycle;

import android.app.Activity;

import app.billing.BillingFacade;

// Work to do when the game's activity goes away: the store connection ends with it.
public final class ActivityHooks {
    private ActivityHooks() {
    }

    public static void onDestroy(Activity activity) {
        BillingFacade.destroy(activity);
    }
}
