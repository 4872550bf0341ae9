/*
 * Adapts every AdCallback event into one abstract dispatch call that pairs an event name with a
 * string payload, and leaves delivery to a subclass. Event names come from StringDecoder and
 * string arguments pass through mostly unchanged. List arguments are serialized to JSON with the
 * shared Gson instance from SdkInitializer, and the connection flag becomes its text form. Boolean
 * callbacks return the result of dispatch, and void callbacks drop it.
 */
package ads6;

import strings.StringDecoder;
import com.unity3d.sdk.core.CachedItem;
import com.unity3d.sdk.core.PurchaseReceipt;
import com.unity3d.sdk.core.SdkInitializer;
import com.unity3d.sdk.core.OrderData;

import java.util.List;

public abstract class AdEventForwarder implements AdCallback {
    // Delivers an event name together with its payload
    protected abstract boolean dispatch(String eventName, String data);

    @Override
    public void logError(String error) {
        // The name is decoded again on every call, and the result of dispatch is discarded because
        // this callback returns void.
        dispatch(StringDecoder.decode(new byte[]{}, ""), error);
    }

    @Override
    public boolean onAdListReceived(List<PurchaseReceipt> adList) {
        // Gson.toJson turns the receipt list into a JSON array string, and a null list is
        // serialized as the text null instead of raising.
        return dispatch(
            StringDecoder.decode(new byte[]{}, ""),
            SdkInitializer.getGson().toJson(adList)
        );
    }

    @Override
    public boolean onPlacementAvailable(String placementId) {
        return dispatch(StringDecoder.decode(new byte[]{}, ""), placementId);
    }

    @Override
    public boolean onOfferListReceived(List<CachedItem> allAds) {
        return dispatch(
            StringDecoder.decode(new byte[]{}, ""),
            SdkInitializer.getGson().toJson(allAds)
        );
    }

    @Override
    public void onInterstitialLoadFailed(String placement) {
        // Sends an empty payload whatever the placement argument holds, so the subclass receives
        // only the event name here.
        dispatch(StringDecoder.decode(new byte[]{}, ""), "");
    }

    @Override
    public void onInterstitialLoaded(String cause) {
        dispatch(StringDecoder.decode(new byte[]{}, ""), cause);
    }

    @Override
    public boolean onRewardedVideoAvailable(String error) {
        return dispatch(StringDecoder.decode(new byte[]{}, ""), error);
    }

    @Override
    public void onRewardedVideoFailed(String error) {
        // As with the interstitial failure, the payload is a fixed empty string.
        dispatch(StringDecoder.decode(new byte[]{}, ""), "");
    }

    @Override
    public void onSessionClosed() {
        // Takes no argument, so the payload is also produced by the decoder instead of being
        // supplied by the caller.
        dispatch(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
    }

    @Override
    public boolean onRewardGranted(String error) {
        return dispatch(StringDecoder.decode(new byte[]{}, ""), error);
    }

    @Override
    public void onRewardedVideoStarted(String s) {
        // Concatenating with an empty string turns a null argument into the text null, so dispatch
        // never receives a null payload here.
        dispatch(StringDecoder.decode(new byte[]{}, ""), ""+s);
    }

    @Override
    public void onBannerLoadFailed(String s) {
        dispatch(StringDecoder.decode(new byte[]{}, ""), "");
    }

    @Override
    public boolean onBannerShown(String s) {
        return dispatch(StringDecoder.decode(new byte[]{}, ""), s);
    }

    @Override
    public boolean onBannerClicked(String s) {
        return dispatch(StringDecoder.decode(new byte[]{}, ""), s);
    }

    @Override
    public boolean onBannerExpanded(String s) {
        return dispatch(StringDecoder.decode(new byte[]{}, ""), s);
    }
    @Override
    public boolean onAdStarted(String adType) {
        return dispatch(StringDecoder.decode(new byte[]{}, ""), adType);
    }

    @Override
    public boolean onAdEnded(String adType) {
        return dispatch(StringDecoder.decode(new byte[]{}, ""), adType);
    }

    @Override
    public void onAdError(String s) {
        dispatch(StringDecoder.decode(new byte[]{}, ""), s);
    }

    @Override
    public void onInterstitialAdClicked(String s) {
        dispatch(StringDecoder.decode(new byte[]{}, ""), s);
    }

    @Override
    public void onRewardedVideoAdClosed(String s) {
        dispatch(StringDecoder.decode(new byte[]{}, ""), s);
    }

    @Override
    public boolean onConnectionChanged(boolean connected) {
        // String concatenation renders the flag as true or false; for example, a reconnect sends
        // the payload true.
        return dispatch(StringDecoder.decode(new byte[]{}, ""), connected+"");
    }

    @Override
    public boolean onOfferAvailable(String platform) {
        return dispatch(StringDecoder.decode(new byte[]{}, ""), platform);
    }

    @Override
    public boolean onVideoReady(String platform) {
        return  dispatch(StringDecoder.decode(new byte[]{}, ""), platform);
    }

    @Override
    public boolean onOfferListLoaded(List<PurchaseReceipt> platform) {
        // Uses the same JSON path as onAdListReceived, which onAdRecordsReceived below also uses
        // for order records.
        return dispatch(StringDecoder.decode(new byte[]{}, ""), SdkInitializer.getGson().toJson(platform));
    }

    @Override
    public boolean onPurchaseVerified(String platform) {
        return dispatch(StringDecoder.decode(new byte[]{}, ""), platform);
    }

    @Override
    public void onPurchaseFailed(String productId) {
        dispatch(StringDecoder.decode(new byte[]{}, ""), productId);
    }

    @Override
    public void onAdRewarded(String platform) {
        dispatch(StringDecoder.decode(new byte[]{}, ""), platform);
    }

    @Override
    public boolean onSdkInitialized(String timeMs) {
        return dispatch(StringDecoder.decode(new byte[]{}, ""), timeMs);
    }
    @Override
    public boolean onCacheCleared(String platform){return dispatch(StringDecoder.decode(new byte[]{}, ""), platform);}
    @Override
    public boolean onAdRecordsReceived(List<OrderData> platform) {
        return dispatch(StringDecoder.decode(new byte[]{}, ""), SdkInitializer.getGson().toJson(platform));
    }

    @Override
    public boolean onAdReady(String placementId) {
        return dispatch(StringDecoder.decode(new byte[]{}, "") , placementId);
    } }
