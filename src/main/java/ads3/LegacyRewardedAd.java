/*
 * Exposes the app.rewarded RewardedAdManager singleton as a VideoAd. Readiness also requires that
 * the SDK limit is not reached, and show records the placement before delegating. Callbacks return
 * through a LegacyRewardedListener set in the constructor.
 */
package ads3;

import android.app.Activity;
import android.content.Context;
import ads.limit.VideoAd;
import strings.StringDecoder;
import app.rewarded.RewardedAdManager;

public class LegacyRewardedAd extends VideoAd {

    public LegacyRewardedAd(Context context, String placement) {
        super(context, placement);
        setAdType(StringDecoder.decode(new byte[]{}, ""));
        setNetwork(StringDecoder.decode(new byte[]{}, ""));
        RewardedAdManager.getInstance().setListener(new LegacyRewardedListener(this));
    }

    @Override
    public boolean isAdLoaded() {
        // Because && short-circuits, the manager is not queried once the SDK limit is reached.
        return !isSdkLimitReached() && RewardedAdManager.getInstance().isAdAvailable("");
    }

    @Override
    public void show(Activity activity, String placement) {
        setPlacement(placement);
        RewardedAdManager.getInstance().showAd(activity, placement);
    }
}
