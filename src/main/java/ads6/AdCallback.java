package ads6;

import com.unity3d.sdk.core.c_2;
import com.unity3d.sdk.core.f_2;
import com.unity3d.sdk.core.k_2;

import java.util.List;

public interface AdCallback {

    void logError(String error);

    boolean onAdListReceived(List<f_2> adList);

    boolean onPlacementAvailable(String placementId);

    boolean onAdRecordsReceived(List<k_2> records);

    boolean onAdReady(String placementId);

    boolean onOfferListReceived(List<c_2> offers);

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

    boolean onConnectionChanged(boolean connected);

    boolean onOfferAvailable(String platform);

    boolean onVideoReady(String platform);

    boolean onOfferListLoaded(List<f_2> offers);

    boolean onPurchaseVerified(String platform);

    void onPurchaseFailed(String productId);

    void onAdRewarded(String platform);

    boolean onSdkInitialized(String platform);

    boolean onCacheCleared(String platform);
}
