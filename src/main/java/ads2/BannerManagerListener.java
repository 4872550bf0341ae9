/*
 * Relays AppLovin MAX banner callbacks to BannerManager.adListener with an empty placement,
 * skipping each call when no listener is set. Only a load failure changes manager state, by
 * setting loadFailed; expand, collapse and display failure do nothing.
 */
package ads2;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

import strings.StringDecoder;

class BannerManagerListener implements MaxAdViewAdListener {
    final BannerManager bannerManager;

    BannerManagerListener(BannerManager bannerManager) {
        this.bannerManager = bannerManager;
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        if (bannerManager.adListener != null) {
            bannerManager.adListener.onAdLoaded("");
        }
    }

    @Override
    public void onAdLoadFailed(String s, MaxError maxError) {
        // Set first, so it already reads true while the listener runs; nothing here resets it, not
        // even a later onAdLoaded.
        bannerManager.loadFailed = true;
        Log.e(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + maxError.getAdLoadFailureInfo());
        if (bannerManager.adListener != null) {
            bannerManager.adListener.onAdLoadFailed("");
        }
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {
        if (bannerManager.adListener != null) {
            bannerManager.adListener.onAdClicked("");
        }
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {
        if (bannerManager.adListener != null) {
            bannerManager.adListener.onAdShow("");
        }
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {

        if (bannerManager.adListener != null) {
            bannerManager.adListener.onAdClosed("");
        }

    }

    @Override
    public void onAdExpanded(MaxAd maxAd) {

    }

    @Override
    public void onAdCollapsed(MaxAd maxAd) {

    }

    /**
     * A failed display is neither logged nor forwarded, so the listener sees no event for it.
     */
    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {

    }
}
