// Stand-in for the AppLovin MAX SDK (an AAR and an ad service, not rebuilt): called members only; callbacks run on the main looper.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;

// Load makes an ad ready; show displays it, pays revenue and hides it again.
abstract class FullScreenAd {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    final String adUnitId;
    final MaxAdFormat format;
    MaxAdListener listener;
    MaxAdRevenueListener revenueListener;
    MaxAd loaded;

    FullScreenAd(String adUnitId, MaxAdFormat format) {
        this.adUnitId = adUnitId;
        this.format = format;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    /**
     * Any non-empty ad unit id loads on the next main-looper turn; the SDK requests an ad and can
     * fail with no fill.
     */
    public void loadAd() {
        MAIN.post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                if (listener != null) listener.onAdLoadFailed(adUnitId, new MaxError(-5001, "no ad unit id"));
                return;
            }
            loaded = new MaxAd(adUnitId, format);
            if (listener != null) listener.onAdLoaded(loaded);
        });
    }

    public boolean isReady() {
        return loaded != null;
    }

    public void showAd() {
        showAd(null);
    }

    public void showAd(String placement) {
        final MaxAd ad = loaded;
        loaded = null;
        // Nothing is shown: displayed, revenue and hidden all fire in one turn, with no user in
        // between.
        MAIN.post(() -> {
            if (ad == null) {
                if (listener != null) listener.onAdDisplayFailed(new MaxAd(adUnitId, format), new MaxError(-23, "not ready"));
                return;
            }
            ad.setPlacement(placement);
            if (listener != null) listener.onAdDisplayed(ad);
            if (revenueListener != null) revenueListener.onAdRevenuePaid(ad);
            onShown(ad);
            if (listener != null) listener.onAdHidden(ad);
        });
    }

    void onShown(MaxAd ad) {
    }
}
