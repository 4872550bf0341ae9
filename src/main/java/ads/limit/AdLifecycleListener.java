/*
 * Callbacks that receive the ad when it is shown, clicked or closed.
 */
package ads.limit;

/**
 * 广告显示监听类
 */
public interface AdLifecycleListener {
    void onAdShown(BaseAd insertAd);
    void onAdClicked(BaseAd insertAd);
    void onAdClosed(BaseAd insertAd);
}
