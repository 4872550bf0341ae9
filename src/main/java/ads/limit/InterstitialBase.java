/*
 * Abstract interstitial slot built on BaseAd. It tags itself with the interstitial ad type and
 * holds one lifecycle listener, leaving per-placement readiness and showing to subclasses.
 */
package ads.limit;

import android.app.Activity;
import android.content.Context;

// The interstitial twin of RewardedAd: one network's interstitial slot in the mediation list.
public abstract class InterstitialBase extends BaseAd {
    // Whether this interstitial is shown in place of a rewarded video, so that closing it grants the reward.
    public boolean rewardEnabled = false;

    private AdLifecycleListener listener;

    public InterstitialBase(Context context, String strategy) {
        super(context, strategy);
        setAdType("interstitial");
    }

    public void setListener(AdLifecycleListener listener) {
        this.listener = listener;
    }

    public AdLifecycleListener getListener() {
        return listener;
    }

    /**
     * Without a placement, readiness checks only the BaseAd limit, not whether anything is loaded;
     * isReady(String) covers load state.
     */
    public boolean isReady() {
        return !isLimited();
    }

    public abstract boolean isReady(String placement);

    public abstract boolean show(Activity activity, String placement);
}
