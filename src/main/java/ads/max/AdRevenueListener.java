/*
 * Relays each paid-revenue callback for a rewarded ad: revenue goes to AdTracker's revenue
 * tracking first, then to the optional listener held on the RewardedAd, then out as a tracked ad
 * event.
 */
package ads.max;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

import strings.StringDecoder;

class AdRevenueListener implements MaxAdRevenueListener {
    final RewardedAd rewardedAd;

    AdRevenueListener(RewardedAd rewardedAd) {
        this.rewardedAd = rewardedAd;
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        AdTracker.trackAdRevenue(ad);
        if (rewardedAd.revenueListener != null) {
            rewardedAd.revenueListener.onAdRevenuePaid(ad);
        }
        AdTracker.reportAdEvent(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), ad);
    }
}
