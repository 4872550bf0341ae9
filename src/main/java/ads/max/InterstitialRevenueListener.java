/*
 * Handles paid-revenue callbacks for one Interstitial in a fixed order: AdTracker.trackAdRevenue
 * first, then the caller's revenue listener if set, then an AdTracker event report. An exception
 * from the caller's listener therefore skips that report.
 */
package ads.max;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

import strings.StringDecoder;

class InterstitialRevenueListener implements MaxAdRevenueListener {
    final Interstitial interstitial;
    InterstitialRevenueListener(Interstitial interstitial) {
        this.interstitial = interstitial;
    }
    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        AdTracker.trackAdRevenue(ad);

        if (interstitial.revenueListener != null) {
            interstitial.revenueListener.onAdRevenuePaid(ad);
        }

        AdTracker.reportAdEvent(StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""), ad);
    }
}
