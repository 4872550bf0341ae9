/*
 * Routes AppLovin MAX interstitial events to InterstitialManager, tagging every adListener call
 * with the static lastShownUnitId. Failures to load or display call scheduleRetry, while a load, a
 * display or a close calls resetRetryCount. recordShowTime runs on both display and close, so the
 * stored time ends at the moment the ad was closed. Closing also starts loading the next ad on the
 * same interstitialAd when one exists.
 */
package ads2;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import strings.StringDecoder;

/**
 * InterstitialManagerListener - 插页广告监听器2
 */
class InterstitialManagerListener implements MaxAdListener {

    final InterstitialManager outer;

    InterstitialManagerListener(InterstitialManager outer) {
        this.outer = outer;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        if (outer.adListener != null) {
            outer.adListener.onAdLoaded(InterstitialManager.lastShownUnitId);
        }
        outer.resetRetryCount();
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        if (outer.adListener != null) {
            outer.adListener.onAdShow(InterstitialManager.lastShownUnitId);
        }
        outer.recordShowTime();
        outer.resetRetryCount();
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // The count is reset before the reload, so if that new load fails, its retries start from
        // the reset count.
        outer.resetRetryCount();
        if (outer.interstitialAd != null) {
            outer.interstitialAd.loadAd();
        }
        if (outer.adListener != null) {
            outer.adListener.onAdClosed(InterstitialManager.lastShownUnitId);
        }
        outer.recordShowTime();
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {
        if (outer.adListener != null) {
            outer.adListener.onAdClicked(InterstitialManager.lastShownUnitId);
        }
    }

    @Override
    public void onAdLoadFailed(String s, MaxError maxError) {
        Log.e(StringDecoder.decode(new byte[] {}, ""),
              StringDecoder.decode(new byte[] {}, "") + maxError.getAdLoadFailureInfo());
        if (outer.adListener != null) {
            outer.adListener.onAdLoadFailed(InterstitialManager.lastShownUnitId);
        }
        outer.scheduleRetry();
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        Log.e(StringDecoder.decode(new byte[] {}, ""),
              StringDecoder.decode(new byte[] {}, "") + maxError.getAdLoadFailureInfo());
        // Unlike a load failure, a display failure is not passed to the listener.
        outer.scheduleRetry();
    }
}
