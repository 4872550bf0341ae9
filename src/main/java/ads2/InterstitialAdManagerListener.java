/*
 * Connects AppLovin MAX interstitial callbacks to InterstitialAdManager. Each event is forwarded
 * to adListener with the shared static placement, and the manager's retry and timing state is
 * updated alongside. Load and display failures call scheduleRetry, while a load, a display or a
 * close resets the retry attempt. Display and close both record the last shown time. After a
 * close, the same interstitial is loaded again so the next one is on its way.
 */
package ads2;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import strings.StringDecoder;

class InterstitialAdManagerListener implements MaxAdListener {

    final InterstitialAdManager manager;

    InterstitialAdManagerListener(InterstitialAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {
        if (this.manager.adListener != null) {
            this.manager.adListener.onAdClicked(InterstitialAdManager.placement);
        }
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        Log.e(StringDecoder.decode(new byte[]{}, "") , StringDecoder.decode(new byte[]{}, "") + maxError.getAdLoadFailureInfo());
        // A display failure is logged and retried but never reported to the listener.
        this.manager.scheduleRetry();
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {
        if (this.manager.adListener != null) {
            this.manager.adListener.onAdShow(InterstitialAdManager.placement);
        }
        this.manager.updateLastShownTime();
        this.manager.resetRetryAttempt();
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        this.manager.resetRetryAttempt();
        if (this.manager.interstitialAd != null) {
            // This reload on close is the only reload in this class; when it succeeds, onAdLoaded
            // resets the retry attempt again.
            this.manager.interstitialAd.loadAd();
        }
        if (this.manager.adListener != null) {
            this.manager.adListener.onAdClosed(InterstitialAdManager.placement);
        }
        this.manager.updateLastShownTime();
    }

    @Override
    public void onAdLoadFailed(String s, MaxError maxError) {
        Log.e(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + maxError.getAdLoadFailureInfo());
        if (this.manager.adListener != null) {
            this.manager.adListener.onAdLoadFailed(InterstitialAdManager.placement);
        }
        this.manager.scheduleRetry();
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        if (this.manager.adListener != null) {
            this.manager.adListener.onAdLoaded(InterstitialAdManager.placement);
        }
        this.manager.resetRetryAttempt();
    }
}
