/*
 * Forwards each MAX interstitial callback to the listener set on the owning Interstitial and skips
 * that step when none is set. Clicks, displays and hides are also reported to AdTracker after
 * forwarding, while load results and display failures are only forwarded.
 */
package ads.max;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import strings.StringDecoder;

class InterstitialListener implements MaxAdListener {
    final Interstitial interstitial;

    InterstitialListener(Interstitial interstitial) {
        this.interstitial = interstitial;
    }

    /**
     * The caller's listener runs before the report, so an exception it throws stops the report for
     * that click.
     */
    @Override
    public void onAdClicked(MaxAd ad) {
        if (interstitial.mListener != null) {
            interstitial.mListener.onAdClicked(ad);
        }
        AdTracker.reportAdEvent(StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""), ad);
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        if (interstitial.mListener != null) {
            interstitial.mListener.onAdDisplayFailed(ad, error);
        }
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        if (interstitial.mListener != null) {
            interstitial.mListener.onAdDisplayed(ad);
        }
        AdTracker.reportAdEvent(StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""), ad);
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        if (interstitial.mListener != null) {
            interstitial.mListener.onAdHidden(ad);
        }
        AdTracker.reportAdEvent(StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""), ad);
    }

    /**
     * A load failure carries only the ad unit id and an error, not an ad, and is not reported to
     * AdTracker.
     */
    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        if (interstitial.mListener != null) {
            interstitial.mListener.onAdLoadFailed(adUnitId, error);
        }
    }

    /**
     * A successful load is passed on unchanged, and nothing is reported for it.
     */
    @Override
    public void onAdLoaded(MaxAd ad) {
        if (interstitial.mListener != null) {
            interstitial.mListener.onAdLoaded(ad);
        }
    }
}
