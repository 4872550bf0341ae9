/*
 * Adapts the RewardVideoManager singleton's rewarded video to VideoAd. Construction sets the
 * network and registers a RadRewardListener, readiness needs the SDK limit unreached and tryShow
 * to return true, and show stores the source as the placement first.
 */
package ads.reward;

import android.app.Activity;
import android.content.Context;
import ads.limit.VideoAd;
import app.rewardvideo.RewardVideoManager;
import strings.StringDecoder;

public class RadRewardAd extends VideoAd {
    @Override
    public boolean isAdLoaded() {
        // Because && short-circuits, tryShow is only called while the limit is not reached.
        return !isSdkLimitReached() && RewardVideoManager.getInstance().tryShow();
    }

    @Override
    public void show(Activity activity, String source) {
        setPlacement(source);
        RewardVideoManager.getInstance().show();
    }

    public RadRewardAd(Context context, String placement) {
        super(context, placement);
        setNetwork(StringDecoder.decode(new byte[]{}, ""));
        init();
    }

    private void init(){
        RewardVideoManager.getInstance().setRewardListener(new RadRewardListener(this));
    }
}
