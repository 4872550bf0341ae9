/*
 * Implements AdCallback by writing each event to the Android log at error level under one shared
 * tag, then reporting success. Message texts come from StringDecoder; some callbacks append their
 * argument and others log only the fixed text. Each boolean callback returns true without checking
 * anything, and onCacheCleared is the only callback that writes nothing.
 */
package ads6;

import android.util.Log;

import strings.StringDecoder;
import com.unity3d.sdk.core.CachedItem;
import com.unity3d.sdk.core.PurchaseReceipt;
import com.unity3d.sdk.core.OrderData;

import java.util.List;

/**
 * Holds no state apart from the static tag, so one instance can serve any number of callers.
 */
public class LoggingAdCallback implements AdCallback {
    /**
     * Decoded once when the class loads and reused by every log call; the field is static and not
     * final.
     */
    private static String TAG = StringDecoder.decode(new byte[]{}, "");

    @Override
    public void logError(String error) {
         // The argument is appended to the decoded prefix, and string concatenation prints a null
         // error as the text null.
         Log.e(TAG, StringDecoder.decode(new byte[]{}, "") + error);
    }

    @Override
    public boolean onAdListReceived(List<PurchaseReceipt> adList) {
         // Only the fixed message is logged and the receipt list is not inspected, so a null or
         // empty list is treated the same.
         Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
        // Constant true, so a caller sees success regardless of the list contents.
        return true;
    }

    @Override
    public boolean onPlacementAvailable(String placementId) {
         Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean onOfferListReceived(List<CachedItem> s) {
        Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
        return true;
    }

    @Override
    public void onInterstitialLoadFailed(String s) {
         Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
    }

    @Override
    public void onInterstitialLoaded(String s) {
         // Uses Log.e even though this reports a successful load, as every method in the class
         // does, and appends the placement.
         Log.e(TAG, StringDecoder.decode(new byte[]{}, "") + s);
    }

    @Override
    public boolean onRewardedVideoAvailable(String s) {
         Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
        return true;
    }

    @Override
    public void onRewardedVideoFailed(String s) {
         Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
    }

    @Override
    public void onSessionClosed() {
         Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
    }

    @Override
    public boolean onRewardGranted(String s) {
         // Appends the placement and, like every boolean callback here, returns true
         // unconditionally.
         Log.e(TAG, StringDecoder.decode(new byte[]{}, "") + s);
        return true;
    }

    @Override
    public void onRewardedVideoStarted(String s) {
         Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
    }

    @Override
    public void onBannerLoadFailed(String error) {
         Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
    }

    @Override
    public boolean onBannerShown(String error) {
         Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean onBannerClicked(String error) {
        Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean onBannerExpanded(String error) {
         Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean onAdStarted(String adType) {
        Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean onAdEnded(String adType) {
         Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
        return true;
    }
    @Override
    public void onAdError(String error) {
         Log.e(TAG, StringDecoder.decode(new byte[]{}, "") + error);
    }

    @Override
    public void onInterstitialAdClicked(String s) {
        Log.e(TAG, StringDecoder.decode(new byte[]{}, "") + s);
    }

    @Override
    public void onRewardedVideoAdClosed(String s) {
        Log.e(TAG, StringDecoder.decode(new byte[]{}, "") + s);
    }

    @Override
    public boolean onConnectionChanged(boolean connected) {
        // The boolean is appended as true or false; for example, a lost connection logs the prefix
        // followed by false.
        Log.e(TAG, StringDecoder.decode(new byte[]{}, "") + connected);
        return true;
    }

    @Override
    public boolean onOfferAvailable(String platform) {
         Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean onVideoReady(String platform) {
         Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean onOfferListLoaded(List<PurchaseReceipt> platform) {
         Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean onPurchaseVerified(String platform) {
         Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
        return true;
    }

    @Override
    public void onPurchaseFailed(String productId) {
         // The product id is appended so the failing item appears in the log line.
         Log.e(TAG, StringDecoder.decode(new byte[]{}, "") + productId);
    }

    @Override
    public void onAdRewarded(String platform) {
         Log.e(TAG, StringDecoder.decode(new byte[]{}, "") + platform);
    }

    @Override
    public boolean onSdkInitialized(String platform) {
         Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean onAdRecordsReceived(List<OrderData> platform) {
         Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean onAdReady(String placementId) {
         Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
        return true;
    }
    @Override
    public boolean onCacheCleared(String platform){return true;}
}
