/*
 * Turns interstitial SDK events into placement-based calls on the manager's
 * interstitialAdListener. When an interstitial's rewardEnabled flag is set, it also tracks the
 * show and close, and on close sends onAdRewarded and then onAdClosed to rewardAdListener. The
 * flag is written by RewardedAdListener.onAdClosed(ad, success).
 */
package ads.mediation;

import ads.limit.AdLifecycleListener;
import ads.limit.BaseAd;
import ads.limit.InterstitialBase;

import strings.StringDecoder;

import ads2.AdEventListener;

class InterstitialAdListener
  implements AdLifecycleListener
{
  final AdManager manager;

  InterstitialAdListener(AdManager manager)
  {
    this.manager = manager;
  }

  @Override
  public void onAdShown(BaseAd ad) {
    // Tracking uses a fixed mediation name rather than the ad's own id, unlike RewardedAdListener.
    if (((ad instanceof InterstitialBase)) && 
      (((InterstitialBase)ad).rewardEnabled)) {
      this.manager.trackAdEvent(StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""), ad.getNetwork(), ad.getPlacement());
    }

    if (this.manager.interstitialAdListener != null)
      this.manager.interstitialAdListener.onAdShow(ad.getPlacement());
  }

  @Override
  public void onAdClicked(BaseAd ad)
  {
    if (this.manager.interstitialAdListener != null)
      this.manager.interstitialAdListener.onAdClicked(ad.getPlacement());
  }

  @Override
  public void onAdClosed(BaseAd ad)
  {
    // An interstitial shown in place of a rewarded video also grants the reward
    if (((ad instanceof InterstitialBase)) && 
      (((InterstitialBase)ad).rewardEnabled)) {
      this.manager.trackAdEvent(StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""), ad.getNetwork(), ad.getPlacement());
      if (this.manager.rewardAdListener != null) {
        this.manager.rewardAdListener.onAdRewarded(ad.getPlacement());
        this.manager.rewardAdListener.onAdClosed(ad.getPlacement());
      }
    }
    // Reward handling comes first, then the interstitial close event; the callbacks fire in that
    // order.
    AdEventListener listener;
    if (this.manager.interstitialAdListener != null) {
      listener = this.manager.interstitialAdListener;
      listener.onAdClosed(ad.getPlacement());
    }
    // Clears loop states only if the last showInterstitial left the pending flag set.
    this.manager.reloadInterstitials();
  }
}
