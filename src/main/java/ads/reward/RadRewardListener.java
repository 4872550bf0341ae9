/*
 * Relays Rad rewarded video callbacks to a RadRewardAd's listener. Show, click, reward and close
 * are forwarded, each with a null check, and show also records the impression. The load success,
 * load failure and show failure callbacks are empty.
 */
package ads.reward;

import app.rewardvideo.RewardVideoCallback;
import com.alrebex.RXError;
import com.alrebex.out.RXAdInfo;
import com.alrebex.out.reward.RXRewardVideoAd;

/**
 * Forwards Rad rewarded video playback events to the ad's listener.
 */
class RadRewardListener implements RewardVideoCallback {

    RadRewardListener(RadRewardAd ad) {
        this.outer = ad;
    }

    private final RadRewardAd outer;

    @Override
    public void success(RXAdInfo rxAdInfo, RXRewardVideoAd rxRewardVideoAd) {
    }

    @Override
    public void failure(RXAdInfo rxAdInfo, RXError error) {
    }

    @Override
    public void onAdShow(RXAdInfo rxAdInfo) {
        // The show is counted before notifying, so the record does not depend on a listener being
        // set.
        outer.recordShow();
        if (outer.getAdListener() != null){outer.getAdListener().onAdShown(outer);}
    }

    @Override
    public void onAdShowFail(RXAdInfo rxAdInfo, RXError error) {
    }

    @Override
    public void onAdClick(RXAdInfo rxAdInfo) {
        if (outer.getAdListener() != null){outer.getAdListener().onAdClicked(outer);}
    }

    @Override
    public void onRewarded(RXAdInfo rxAdInfo) {
        if (outer.getAdListener() != null){outer.getAdListener().onAdRewarded(outer);}
    }

    @Override
    public void onAdClose(RXAdInfo rxAdInfo) {
        if (outer.getAdListener() != null){outer.getAdListener().onAdClosed(outer);}
    }
}
