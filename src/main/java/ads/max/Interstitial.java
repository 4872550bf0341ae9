/*
 * Wraps one MAX interstitial ad and installs package listeners that forward its events to
 * caller-set listeners and report them to AdTracker. Callers call loadAd, check isReady, then show
 * the ad with or without a placement name. The listener fields are read only when callbacks
 * arrive, so they can be set at any time.
 */
package ads.max;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.ads.MaxInterstitialAd;

public class Interstitial {
    private MaxInterstitialAd interstitialAd;

    public Interstitial(String adUnitId, Activity activity) {
        interstitialAd = new MaxInterstitialAd(adUnitId, activity);
        interstitialAd.setListener(new InterstitialListener(this));
        interstitialAd.setRevenueListener(new InterstitialRevenueListener(this));
    }

    /**
     * The activity argument is not used; the ad is shown through the MAX instance built with the
     * constructor's activity.
     */
    public void showPlacement(Activity activity, String placement) {
        this.showAd(placement);
    }


    public boolean isReady() {
        return interstitialAd.isReady();
    }

    MaxAdListener mListener;

    public void loadAd() {
        interstitialAd.loadAd();
    }

    public void setListener(MaxAdListener listener) {
        mListener = listener;
    }


    MaxAdRevenueListener revenueListener;

    public void setRevenueListener(MaxAdRevenueListener listener) {
        revenueListener = listener;
    }


    public void showAd() {
        interstitialAd.showAd();
    }

    public void showAd(String placement) {
        interstitialAd.showAd(placement);
    }
}
