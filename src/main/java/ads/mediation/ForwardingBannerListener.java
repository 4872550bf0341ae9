/*
 * Relays the four video-ad events to the callback that SdkAdManager returns. A click also calls
 * resetRewardedLoops, whether or not a callback is set.
 */
package ads.mediation;

import ads.limit.VideoAd;
import ads.limit.VideoAdListener;

class ForwardingBannerListener
  implements VideoAdListener
{
  final SdkAdManager manager;

  ForwardingBannerListener(SdkAdManager manager)
  {
    this.manager = manager;
  }

  @Override
  public void onAdShown(VideoAd ad) {
    // The callback is fetched on each event, so it may change between events.
    if (this.manager.getRewardedCallback() != null)
      this.manager.getRewardedCallback().onAdShown(ad);
  }

  @Override
  public void onAdClicked(VideoAd ad)
  {
    if (this.manager.getRewardedCallback() != null) {
      this.manager.getRewardedCallback().onAdClicked(ad);
    }
    // Runs after the callback, and runs even when there is no callback.
    this.manager.resetRewardedLoops();
  }

  @Override
  public void onAdClosed(VideoAd ad)
  {
    if (this.manager.getRewardedCallback() != null)
      this.manager.getRewardedCallback().onAdClosed(ad);
  }

  @Override
  public void onAdRewarded(VideoAd ad)
  {
    if (this.manager.getRewardedCallback() != null)
      this.manager.getRewardedCallback().onAdRewarded(ad);
  }
}
