/*
 * Forwards each banner ad callback to the BannerAd's optional listener and adds two extras: clicks
 * and displays are also reported through AdTracker after forwarding, and a finished load re-syncs
 * auto-refresh with the banner's visibility before the listener hears of it. The other callbacks
 * are pure pass-throughs that do nothing when no listener is set.
 */
package ads.max;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

import strings.StringDecoder;

class AdViewListener implements MaxAdViewAdListener {
    final BannerAd banner;

    AdViewListener(BannerAd banner) {
        this.banner = banner;
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {
        if (banner.mListener != null) {
            banner.mListener.onAdClicked(maxAd);
        }
        AdTracker.reportAdEvent(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), maxAd);
    }

    @Override
    public void onAdCollapsed(MaxAd maxAd) {
        if (banner.mListener != null) {
            banner.mListener.onAdCollapsed(maxAd);
        }
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        if (banner.mListener != null) {
            banner.mListener.onAdDisplayFailed(maxAd, maxError);
        }
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {
        if (banner.mListener != null) {
            banner.mListener.onAdDisplayed(maxAd);
        }
        AdTracker.reportAdEvent(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), maxAd);
    }

    @Override
    public void onAdExpanded(MaxAd maxAd) {
        if (banner.mListener != null) {
            banner.mListener.onAdExpanded(maxAd);
        }
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        if (banner.mListener != null) {
            banner.mListener.onAdHidden(maxAd);
        }
    }

    @Override
    public void onAdLoadFailed(String s, MaxError maxError) {
        if (banner.mListener != null) {
            banner.mListener.onAdLoadFailed(s, maxError);
        }
    }

    /**
     * Auto-refresh is stopped for a banner that is not visible, and started for a visible one only
     * when autoRefresh is false, so a banner that loads while not visible does not keep
     * refreshing.
     */
    @Override
    public void onAdLoaded(MaxAd maxAd) {
        if (!banner.isVisible()) {
            banner.stopAutoRefresh();
        } else {
            if (!banner.autoRefresh) {
                banner.startAutoRefresh();
            }
        }
        if (banner.mListener != null) {
            banner.mListener.onAdLoaded(maxAd);
        }
    }
}
