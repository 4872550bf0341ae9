/*
 * Rewarded ad events a client registers for through RewardedAdManager.setListener. Each method
 * receives the ad, and the two failure methods also receive the SDK's AdError.
 */
package ads;

import com.fenreria.sdk.core.AdError;
import com.fenreria.sdk.core.FenreriaAd;

public interface RewardedAdCallback {
    void onRewardedAdClick(FenreriaAd ad);
    void onRewardedAdClosed(FenreriaAd ad);
    void onRewardedAdCompleted(FenreriaAd ad);
    void onRewardedAdLoadFailure(FenreriaAd ad, AdError error);
    void onRewardedAdLoadSuccess(FenreriaAd ad);
    void onRewardedAdShowError(FenreriaAd ad, AdError error);
    void onRewardedAdShowed(FenreriaAd ad);
}
