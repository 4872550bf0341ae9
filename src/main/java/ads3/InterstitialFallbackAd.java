/*
 * Wraps the InterstitialAdManager singleton as an InterstitialBase. Readiness and showing are
 * answered by that manager for the given placement, and its events come back through a
 * RewardedNetworkListener registered at construction. The show count is restored from Preferences
 * under getCacheKey(), defaulting to 0 when nothing is stored.
 */
package ads3;

import app.core.Preferences;
import android.app.Activity;
import android.content.Context;
import ads.limit.InterstitialBase;
import ads2.InterstitialAdManager;
import strings.StringDecoder;

public class InterstitialFallbackAd extends InterstitialBase {

    public InterstitialFallbackAd(Context context, String placement) {
        super(context, placement);
        setNetwork(StringDecoder.decode(new byte[]{}, ""));
        registerInterstitialListener();
        setShowCount(Preferences.getInt(context, getCacheKey(), 0));
    }

    @Override
    public boolean isReady(String placement) {
        return InterstitialAdManager.getInstance().isAdReady(placement);
    }

    @Override
    public boolean show(Activity activity, String placement) {
        // Cleared before the readiness check, so it is false after every call, whether or not an
        // ad was shown.
        rewardEnabled = false;
        if (InterstitialAdManager.getInstance().isAdReady(placement)) {
            InterstitialAdManager.getInstance().showAd(activity, placement);
            return true;
        } else {
            return false;
        }
    }

    private void registerInterstitialListener() {
        InterstitialAdManager.getInstance().setAdListener(new RewardedNetworkListener(this));
    }
}
