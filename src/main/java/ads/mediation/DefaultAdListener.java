/*
 * Forwards each of the six ad events unchanged to the manager's generalAdListener and drops the
 * event when none is set. AdManager attaches it to every full-screen ad it builds.
 */
package ads.mediation;

import ads2.AdEventListener;

class DefaultAdListener
  implements AdEventListener
{
  /**
   * The field is read again on each event, so a listener set after the ads exist still receives
   * their events.
   */
  final AdManager manager;

  DefaultAdListener(AdManager manager)
  {
    this.manager = manager;
  }

  @Override
  public void onAdLoadFailed(String adType) {
    if (this.manager.generalAdListener != null)
      this.manager.generalAdListener.onAdLoadFailed(adType);
  }

  @Override
  public void onAdClicked(String adType)
  {
    if (this.manager.generalAdListener != null)
      this.manager.generalAdListener.onAdClicked(adType);
  }

  @Override
  public void onAdClosed(String adType)
  {
    if (this.manager.generalAdListener != null)
      this.manager.generalAdListener.onAdClosed(adType);
  }

  @Override
  public void onAdLoaded(String adType)
  {
    if (this.manager.generalAdListener != null)
      this.manager.generalAdListener.onAdLoaded(adType);
  }

  @Override
  public void onAdRewarded(String adType)
  {
    if (this.manager.generalAdListener != null)
      this.manager.generalAdListener.onAdRewarded(adType);
  }

  @Override
  public void onAdShow(String adType)
  {
    if (this.manager.generalAdListener != null)
      this.manager.generalAdListener.onAdShow(adType);
  }
}
