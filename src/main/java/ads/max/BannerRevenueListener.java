/*
 * Receives revenue callbacks for one BannerAd: it passes the ad to AdTracker.trackAdRevenue, then
 * to the caller's revenue listener if one is set, and finally reports an ad event to AdTracker.
 */
package ads.max;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

import strings.StringDecoder;

class BannerRevenueListener implements MaxAdRevenueListener {
   final BannerAd bannerAd;
   BannerRevenueListener(BannerAd bannerAd){
       this.bannerAd=bannerAd;
   }
    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        AdTracker.trackAdRevenue(ad);
        if (bannerAd.revenueListener != null) {
            bannerAd.revenueListener.onAdRevenuePaid(ad);
        }

        AdTracker.reportAdEvent(StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""), ad);
    }
}
