/*
 * Shows a rewarded video from the ads2 RewardedAdManager when one exists for the placement, and
 * otherwise falls back to an interstitial from InterstitialAdManager. Rewarded events arrive
 * through a RewardedFallbackListener, and the show count is restored from Preferences under
 * getCacheKey(), defaulting to 0.
 */
package ads3;

import app.core.Preferences;
import android.app.Activity;
import android.content.Context;
import ads.limit.RewardedAd;
import ads2.InterstitialAdManager;
import ads2.RewardedAdManager;
import strings.StringDecoder;

public class RewardedVideoFallbackAd extends RewardedAd {

    public RewardedVideoFallbackAd(Context context, String placement) {
        super(context, placement);
        setNetwork(StringDecoder.decode(new byte[]{}, ""));
        registerRewardedListener();
        setShowCount(Preferences.getInt(context, getCacheKey(), 0));
    }

    @Override
    public boolean show(Activity activity, String placement) {
        if (RewardedAdManager.getInstance().hasRewardedVideo(placement)) {
            RewardedAdManager.getInstance().showRewardedAd(activity, placement);
            return true;
        } else {
            // No rewarded video: report the closure, then fall back to an interstitial
            if (getListener() != null) {
                // The close is sent whether or not an interstitial is ready, so a listener
                // receives it even when show returns false.
                getListener().onAdClosed(this, true);
            }
            if (InterstitialAdManager.getInstance().isAdReady(placement)) {
                InterstitialAdManager.getInstance().showAd(activity, placement);
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public boolean hasRewardedVideo(String placement) {
        // True if either source is ready, matching the two paths show can take. For example, with
        // no rewarded video but a ready interstitial, this still returns true.
        return RewardedAdManager.getInstance().hasRewardedVideo(placement) || InterstitialAdManager.getInstance().isAdReady(placement);
    }

    private void registerRewardedListener() {
        RewardedAdManager.getInstance().setAdListener(new RewardedFallbackListener(this));
    }
}
