/*
 * Declares the ad and purchase event callbacks raised by the ad layer. AdEventForwarder turns each
 * callback into a named dispatch, and LoggingAdCallback writes each one to the Android log. List
 * events carry SDK model objects, and most other events carry a single string such as a placement,
 * error or platform.
 */
package ads6;

import com.unity3d.sdk.core.CachedItem;
import com.unity3d.sdk.core.PurchaseReceipt;
import com.unity3d.sdk.core.OrderData;

import java.util.List;

/**
 * In the implementations shown, each boolean result is either whatever dispatch returns or, in the
 * logging version, always true.
 */
public interface AdCallback {

    void logError(String error);

    boolean onAdListReceived(List<PurchaseReceipt> adList);

    boolean onPlacementAvailable(String placementId);

    boolean onAdRecordsReceived(List<OrderData> records);

    boolean onAdReady(String placementId);

    boolean onOfferListReceived(List<CachedItem> offers);

    void onInterstitialLoadFailed(String placement);

    void onInterstitialLoaded(String placement);

    boolean onRewardedVideoAvailable(String placement);

    void onRewardedVideoFailed(String placement);

    void onSessionClosed();

    boolean onRewardGranted(String placement);

    void onRewardedVideoStarted(String placement);

    void onBannerLoadFailed(String placement);

    boolean onBannerShown(String placement);

    boolean onBannerClicked(String placement);

    boolean onBannerExpanded(String placement);

    boolean onAdStarted(String adType);

    boolean onAdEnded(String adType);

    void onAdError(String error);

    void onInterstitialAdClicked(String placement);

    void onRewardedVideoAdClosed(String placement);

    /**
     * Takes a raw boolean, which the forwarder sends as the text true or false.
     */
    boolean onConnectionChanged(boolean connected);

    boolean onOfferAvailable(String platform);

    boolean onVideoReady(String platform);

    boolean onOfferListLoaded(List<PurchaseReceipt> offers);

    boolean onPurchaseVerified(String platform);

    void onPurchaseFailed(String productId);

    void onAdRewarded(String platform);

    boolean onSdkInitialized(String platform);

    boolean onCacheCleared(String platform);
}
