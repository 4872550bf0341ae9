// Stand-in for the Fenreria ad SDK (an ad service, not rebuilt): called members only; callbacks run on the main looper.
package com.fenreria.sdk.rewardedvideo;

import java.util.HashMap;
import java.util.Map;

import com.fenreria.sdk.core.AdError;
import com.fenreria.sdk.core.FenreRiaSdk;
import com.fenreria.sdk.core.FenreriaAd;

public class RewardedVideoAd {
    private static final Map<String, RewardedVideoAd> INSTANCES = new HashMap<>();
    private final FenreriaAd ad;
    private RewardedVideoListener listener;
    private boolean ready;

    private RewardedVideoAd(String unitId) {
        this.ad = new FenreriaAd(unitId);
    }

    public static synchronized RewardedVideoAd getInstance(String unitId) {
        RewardedVideoAd instance = INSTANCES.get(unitId);
        if (instance == null) {
            instance = new RewardedVideoAd(unitId);
            INSTANCES.put(unitId, instance);
        }
        return instance;
    }

    public void setRewardedVideoListener(RewardedVideoListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        FenreRiaSdk.MAIN.post(() -> {
            if (listener == null) return;
            if (!FenreRiaSdk.isInitialized()) {
                listener.onRewardedAdLoadFailure(ad, new AdError(2001, "sdk not initialized"));
                return;
            }
            ready = true;
            listener.onRewardedAdLoadSuccess(ad);
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        boolean wasReady = ready;
        ready = false;
        FenreRiaSdk.MAIN.post(() -> {
            if (listener == null) return;
            if (!wasReady) {
                listener.onRewardedAdShowError(ad, new AdError(2002, "not ready"));
                return;
            }
            listener.onRewardedAdShowed(ad);
            listener.onRewardedAdCompleted(ad);
            listener.onRewardedAdClosed(ad);
        });
    }
}
