/*
 * Forwards each of the six ad events unchanged to AdConfigRouter's bannerAdListener and drops the
 * event when none is set. The field is read on every call, so the router can swap its listener at
 * any time.
 */
package ads.mediation;

import ads2.AdEventListener;

class ProxyAdListener
  implements AdEventListener
{
  final AdConfigRouter manager;

  ProxyAdListener(AdConfigRouter manager)
  {
    this.manager = manager;
  }

  @Override
  public void onAdLoadFailed(String adType) {
    if (this.manager.bannerAdListener != null)
      this.manager.bannerAdListener.onAdLoadFailed(adType);
  }

  @Override
  public void onAdClicked(String adType)
  {
    if (this.manager.bannerAdListener != null)
      this.manager.bannerAdListener.onAdClicked(adType);
  }

  @Override
  public void onAdClosed(String adType)
  {
    if (this.manager.bannerAdListener != null)
      this.manager.bannerAdListener.onAdClosed(adType);
  }

  @Override
  public void onAdLoaded(String adType)
  {
    if (this.manager.bannerAdListener != null)
      this.manager.bannerAdListener.onAdLoaded(adType);
  }

  @Override
  public void onAdRewarded(String adType)
  {
    if (this.manager.bannerAdListener != null)
      this.manager.bannerAdListener.onAdRewarded(adType);
  }

  @Override
  public void onAdShow(String adType)
  {
    if (this.manager.bannerAdListener != null)
      this.manager.bannerAdListener.onAdShow(adType);
  }
}
