/*
 * Adapts the RewardedManager singleton to the VideoAd base class. Availability combines the
 * inherited SDK limit check with the manager's readiness, and show stores the placement on both
 * this object and the manager.
 */
package ads3;

import android.app.Activity;
import android.content.Context;
import ads.limit.VideoAd;
import ads2.RewardedManager;
import strings.StringDecoder;

public class MaxRewardedVideoAd extends VideoAd {

    public MaxRewardedVideoAd(Context context, String placement) {
        super(context, placement);
        setNetwork(StringDecoder.decode(new byte[]{}, ""));
        // The singleton holds a single listener, so the most recently constructed instance
        // receives every callback.
        RewardedManager.getInstance().setAdListener(new MaxRewardedVideoListener(this));
    }

    @Override
    public boolean isAdLoaded() {
        return !isSdkLimitReached() && RewardedManager.getInstance().hasRewardedVideo("");
    }

    @Override
    public void show(Activity activity, String placement) {
        setPlacement(placement);
        RewardedManager.getInstance().showAd(activity, placement);
    }
}
