/*
 * Handles the callbacks of one AppLovin MAX app-open ad for an AppOpenManager. It logs load and
 * display failures, and it reports clicks and impressions through AdTracker. It also keeps the
 * shared static isShowingAd flag in step with whether the ad is on screen. When the ad is hidden
 * or fails to display, it calls the manager's fetchAd so the next ad starts loading.
 */
package ads2;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import ads.max.AdTracker;
import strings.StringDecoder;

class AppOpenAdListener implements MaxAdListener {
    final AppOpenManager appOpenManager;

    AppOpenAdListener(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
    }

    @Override
    public void onAdLoadFailed(String s, MaxError maxError) {
        Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + maxError.getCode() + StringDecoder.decode(new byte[]{}, "") + maxError.getMessage());
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {

        AdTracker.reportAdEvent(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), maxAd);
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {
        // Set before the impression is reported, so a showAdIfReady call made while this ad is
        // visible fetches instead of showing again.
        AppOpenManager.isShowingAd = true;
        //广告展示的时候发送广告事件
        AdTracker.reportAdEvent(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), maxAd);
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        // Cleared before fetchAd, because showAdIfReady only shows an ad while this flag is false.
        AppOpenManager.isShowingAd = false;
        appOpenManager.fetchAd();


    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + maxError.getCode() + StringDecoder.decode(new byte[]{}, "") + maxError.getMessage());
        // A failed show leaves isShowingAd unchanged and only asks the manager to load another ad.
        appOpenManager.fetchAd();
    }


}
