/*
 * Turns rewarded-video SDK events into placement-based calls on the manager's rewardAdListener.
 * Shows and rewards are also tracked with the ad's mediation id, and each close calls
 * reloadRewardedVideos. The two-argument close copies its success flag into every interstitial,
 * which controls whether InterstitialAdListener grants rewards on later closes.
 */
package ads.mediation;

import ads.limit.BaseAd;
import ads.limit.BaseAdListener;
import ads.limit.InterstitialBase;

import strings.StringDecoder;

class RewardedAdListener
  implements BaseAdListener
{
  final AdManager manager;

  RewardedAdListener(AdManager manager)
  {
    this.manager = manager;
  }

  @Override
  public void onAdClosed(BaseAd ad) {
    if (this.manager.rewardAdListener != null) {
      this.manager.rewardAdListener.onAdClosed(ad.getPlacement());
    }
    this.manager.reloadRewardedVideos();
  }

  @Override
  public void onAdClicked(BaseAd ad)
  {
    if (this.manager.rewardAdListener != null)
      this.manager.rewardAdListener.onAdClicked(ad.getPlacement());
  }

  @Override
  public void onAdShown(BaseAd ad)
  {
    // Tracking runs before the app listener, and runs even when none is set.
    this.manager.trackAdEvent(StringDecoder.decode(new byte[] {}, ""), ad.getMediationId(), ad.getNetwork(), ad.getPlacement());
    if (this.manager.rewardAdListener != null)
      this.manager.rewardAdListener.onAdShow(ad.getPlacement());
  }

  @Override
  public void onAdRewarded(BaseAd ad)
  {
    this.manager.trackAdEvent(StringDecoder.decode(new byte[] {}, ""), ad.getMediationId(), ad.getNetwork(), ad.getPlacement());
    if (this.manager.rewardAdListener != null)
      this.manager.rewardAdListener.onAdRewarded(ad.getPlacement());
  }

  @Override
  public void onAdClosed(BaseAd ad, boolean success)
  {
    // Overwrites rewardEnabled on every interstitial with the same value, whether true or false;
    // an empty list changes nothing.
    if (this.manager.interstitialAds != null)
      for (int i = 0; i < this.manager.interstitialAds.size(); i++)
        ((InterstitialBase)this.manager.interstitialAds.get(i)).rewardEnabled = success;
  }
}
