// Stand-in for the AppLovin MAX SDK (an AAR and an ad service, not rebuilt): called members only; callbacks run on the main looper.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;

// A banner: a plain coloured strip that loads, pays and shows while auto-refresh is on.
public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private MaxAdViewAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private boolean autoRefresh = true;

    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
        this.adUnitId = adUnitId;
        setBackgroundColor(Color.rgb(40, 90, 160));
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    /**
     * Loads once per call and never refreshes on a timer, whatever startAutoRefresh says; the flag
     * only decides whether this load pays revenue.
     */
    public void loadAd() {
        post(() -> {
            MaxAd ad = new MaxAd(adUnitId, MaxAdFormat.BANNER);
            if (listener != null) listener.onAdLoaded(ad);
            if (autoRefresh && revenueListener != null) revenueListener.onAdRevenuePaid(ad);
        });
    }

    public void startAutoRefresh() {
        autoRefresh = true;
    }

    public void stopAutoRefresh() {
        autoRefresh = false;
    }
}
