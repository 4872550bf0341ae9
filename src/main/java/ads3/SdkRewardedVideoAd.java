/*
 * Routes rewarded-video availability and display through the AdConfigRouter singleton. Events come
 * back through a SdkRewardedListener, which calls applyEventInfo.
 */
package ads3;

import android.app.Activity;
import android.content.Context;
import ads.limit.RewardedAd;
import ads.limit.VideoAd;
import ads.mediation.AdConfigRouter;

public class SdkRewardedVideoAd extends RewardedAd {

    public SdkRewardedVideoAd(Context context, String placement) {
        super(context, placement);
        registerRewardedListener();
    }

    @Override
    public boolean show(Activity activity, String placement) {
        setPlacement(placement);
        AdConfigRouter.getInstance().showAdWithFallback(activity, placement);
        // Reports true without checking availability; hasRewardedVideo is the separate check.
        return true;
    }

    @Override
    public boolean hasRewardedVideo(String placement) {
        return AdConfigRouter.getInstance().hasRewardedVideo(placement);
    }

    final void applyEventInfo(VideoAd ad) {
        // The event ad's type becomes this ad's mediation id.
        setMediationId(ad.getAdType());
        setNetwork(ad.getNetwork());
    }

    private void registerRewardedListener() {
        AdConfigRouter.getInstance().setRewardedVideoListener(new SdkRewardedListener(this));
    }
}
