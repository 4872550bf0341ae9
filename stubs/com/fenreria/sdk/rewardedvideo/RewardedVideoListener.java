// Stand-in for the Fenreria ad SDK (an ad service, not rebuilt): called members only; callbacks run on the main looper.
package com.fenreria.sdk.rewardedvideo;

import com.fenreria.sdk.core.AdError;
import com.fenreria.sdk.core.FenreriaAd;

public interface RewardedVideoListener {
    void onRewardedAdLoadSuccess(FenreriaAd ad);

    void onRewardedAdLoadFailure(FenreriaAd ad, AdError error);

    void onRewardedAdShowed(FenreriaAd ad);

    void onRewardedAdShowError(FenreriaAd ad, AdError error);

    void onRewardedAdClick(FenreriaAd ad);

    void onRewardedAdCompleted(FenreriaAd ad);

    void onRewardedAdClosed(FenreriaAd ad);
}
