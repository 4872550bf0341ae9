/*
 * Used as the displayer for one ad instance: each show call records the saved-shown flag as that
 * instance's load result, and when it is false, hands the display to the placement manager.
 */
package ads.mediation2;

import android.app.Activity;
import android.util.Log;

import ads.core.AdDisplayer;
import ads.core.LoopCappedAd;
import ads5.BaseAdapter;
import strings.StringDecoder;

class ShowCallback implements AdDisplayer {
    final PlacementAdManager manager;
    final LoopCappedAd adInstance;

    ShowCallback(PlacementAdManager manager, LoopCappedAd adInstance) {
        this.manager = manager;
        this.adInstance = adInstance;
    }

    @Override
    public void show(Activity activity, String placement, boolean savedShown, int coverWidth, int coverHeight, int coverX, int coverY) {
        // The log line carries the ad's class simple name and the saved-shown flag.
        Log.v(StringDecoder.decode(new byte[0], ""), StringDecoder.decode(new byte[0], "") + adInstance.getClass().getSimpleName() + StringDecoder.decode(new byte[0], "") + savedShown);
        ((BaseAdapter) adInstance).setLoadResult(savedShown, true);

        // When savedShown is true nothing is displayed here; otherwise the manager shows the
        // placement under this ad's id, with the given cover size and position.
        if (!savedShown) {
            manager.showPlacement(activity, adInstance.getId(), coverWidth, coverHeight, coverX, coverY, false);
        }
    }
}
