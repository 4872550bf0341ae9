/*
 * Sits between the SDK and a replaceable AdCallback target: each callback is passed on to that
 * target, which starts as a LoggingAdCallback and is replaced by setApi. For most boolean
 * callbacks, a false result from the target means the event was not taken, so the argument is
 * saved in the single PendingState instance instead of being dropped. restorePendingState later
 * replays the saved values through the same methods once AdSession reports a started session, so
 * each value is offered to whatever target is current at that time. The class is a process-wide
 * singleton reached through getInstance.
 */
package ads6;

import android.text.TextUtils;
import android.util.Log;

import java.util.List;

import app.device.Tracker;
import app.facade.SdkFacade;
import com.unity3d.sdk.core.CachedItem;
import com.unity3d.sdk.core.PurchaseReceipt;
import com.unity3d.sdk.core.OrderData;
import strings.StringDecoder;

/**
 * An implementation of ad callback
 */

public class AdDelegate implements AdCallback {
    /**
     * Log tag for the verbose messages written during restorePendingState.
     */
    private final String TAG = StringDecoder.decode(((new byte[]{})),(""));
    /**
     * Created eagerly at class load, so getInstance never returns null and every caller shares one
     * pendingState.
     */
    private static AdDelegate INSTANCE = new AdDelegate();
    /**
     * Holds the last unhandled value of each replayable callback; a newer unhandled call
     * overwrites the older value rather than queueing it.
     */
    private final PendingState pendingState = new PendingState();

    /**
     * Target of every forwarded callback; until setApi is called, events reach only the logging
     * implementation, whose return values decide what gets saved.
     */
    private AdCallback api = new LoggingAdCallback();

    /**
     * Plain holder whose reference fields stay null until the matching callback goes unhandled;
     * restorePendingState treats null as nothing to replay.
     */
    public static class PendingState {
        List<PurchaseReceipt> pendingPlacements = null;
        List<OrderData> pendingConfigs = null;
        List<PurchaseReceipt> pendingAds = null;
        List<CachedItem> pendingCallbacks = null;
        String pendingBannerId = null;
        String pendingInterstitialId = null;
        String pendingRewardedId = null;
        String pendingOfferwallId = null;
        String pendingVideoId = null;
        /**
         * Written by onRewardGranted, as pendingEnabled is by onConnectionChanged, whatever the
         * target answers; restorePendingState reads the current values from SdkFacade instead of
         * these two fields.
         */
        String pendingSessionId;
        boolean pendingEnabled;
        String pendingSessionName = null;
    }

    /**
     * Private so that INSTANCE stays the only delegate.
     */
    private AdDelegate(){
    }

    public static AdDelegate getInstance(){
        return INSTANCE;
    }

    // ============= AdCallback implementation ===========

    @Override
    public void logError(String error) {
        api.logError(error);
    }

    @Override
    public boolean onAdListReceived(List<PurchaseReceipt> placements) {
        // A true result means the target took the list; only a false result saves it for replay.
        if(api.onAdListReceived(placements)) {
            return true;
        }
        pendingState.pendingAds = placements;
        return false;
    }

    @Override
    public boolean onPlacementAvailable(String placement) {
        // The target's answer is returned and nothing is saved on false, so this event is never
        // replayed later.
        if(api.onPlacementAvailable(placement)){
            return true;
        }
        return false;
    }

    public void restorePendingState() {
        // Replay runs only after AdSession.start has set a target and the started flag; before
        // that the pending values stay untouched.
        if ( AdSession.getInstance().started) {
            Log.v(TAG, StringDecoder.decode(((new byte[]{})),("")));
            // Login mode and a session-closed callback go out first, then the current enabled
            // status is tracked and reported, all before any saved value is replayed.
            SdkFacade.getInstance().applyLoginMode();
            onSessionClosed();
            boolean currentStatus = SdkFacade.getInstance().isEnabled();

            Tracker.sendTracked(StringDecoder.decode(((new byte[]{})),("")),
                    currentStatus ? StringDecoder.decode(((new byte[]{})),("")) : StringDecoder.decode(((new byte[]{})),("")),
                    true);
            onConnectionChanged(currentStatus);
            // The session id comes from SdkFacade; TextUtils.isEmpty covers both null and the
            // empty string, so no reward callback is sent for either.
            if (!TextUtils.isEmpty(SdkFacade.getInstance().getSessionId())) {
                onRewardGranted(SdkFacade.getInstance().getSessionId());
            }
            // Each saved value is handed back to its own callback; if the target still declines,
            // that method stores the same value again, and if it accepts, the field is left as it
            // was, so a later call replays it once more.
            if (pendingState.pendingPlacements != null) {
                onOfferListLoaded(pendingState.pendingPlacements);
            }
            if (pendingState.pendingConfigs != null) {
                Log.v(TAG, StringDecoder.decode(((new byte[]{})),("")));
                onAdRecordsReceived(pendingState.pendingConfigs);
            }
            if (pendingState.pendingAds != null) {
                onAdListReceived(pendingState.pendingAds);
            }
            if (pendingState.pendingCallbacks != null) {
                onOfferListReceived(pendingState.pendingCallbacks);
            }
            if (pendingState.pendingBannerId != null) {
                onPurchaseVerified(pendingState.pendingBannerId);
            }
            if (pendingState.pendingInterstitialId != null) {
                onOfferAvailable(pendingState.pendingInterstitialId);
            }
            if (pendingState.pendingRewardedId != null) {
                onBannerClicked(pendingState.pendingRewardedId);
            }
            if (pendingState.pendingOfferwallId != null) {
                onVideoReady(pendingState.pendingOfferwallId);
            }
            if (pendingState.pendingVideoId != null) {
                onAdEnded(pendingState.pendingVideoId);
            }
            if (pendingState.pendingSessionName != null) {
                onSdkInitialized(pendingState.pendingSessionName);
            }
        } else {
            // Without a started session the only action is a started-video callback with a fixed
            // decoded argument, sent through the singleton.
            AdDelegate.getInstance().onRewardedVideoStarted( StringDecoder.decode(((new byte[]{})),("")));
        }
    }

    @Override
    public boolean onOfferListReceived(List<CachedItem> callbacks) {
        if(api.onOfferListReceived(callbacks)){
            return true;
        }
        pendingState.pendingCallbacks = callbacks;
        return false;
    }

    @Override
    public void onInterstitialLoadFailed(String info) {
        api.onInterstitialLoadFailed(info);
    }

    @Override
    public void onInterstitialLoaded(String info) {
        api.onInterstitialLoaded(info);
    }

    @Override
    public boolean onRewardedVideoAvailable(String info) {
        if(api.onRewardedVideoAvailable(info)){
            return true;
        }
        return false;
    }

    @Override
    public void onRewardedVideoFailed(String info) {
        api.onRewardedVideoFailed(info);
    }

    @Override
    public void onSessionClosed() {
        api.onSessionClosed();
    }

    @Override
    public boolean onRewardGranted(String rewardName) {
        // The id is stored before forwarding, whatever the target returns, and the target's result
        // is passed back unchanged.
        pendingState.pendingSessionId = rewardName;
        return api.onRewardGranted(rewardName);
    }

    @Override
    public void onRewardedVideoStarted(String info) {
        api.onRewardedVideoStarted(info);
    }

    @Override
    public void onBannerLoadFailed(String info) {
        api.onBannerLoadFailed(info);
    }

    @Override
    public boolean onBannerShown(String info) {
        if(api.onBannerShown(info)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onBannerClicked(String info) {
        if(api.onBannerClicked(info)) {
            return true;
        }
        // An unhandled click is kept in pendingRewardedId, which restorePendingState replays
        // through this same method.
        pendingState.pendingRewardedId = info;
        return false;
    }

    @Override
    public boolean onBannerExpanded(String info) {
        if(api.onBannerExpanded(info)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onAdStarted(String info) {
        if(api.onAdStarted(info)){
            return true;
        }
        return false;
    }

    @Override
    public boolean onAdEnded(String info) {
        if(api.onAdEnded(info)){
            return true;
        }
        pendingState.pendingVideoId = info;
        return false;
    }

    @Override
    public void onAdError(String info) {
        api.onAdError(info);
    }

    @Override
    public void onInterstitialAdClicked(String info) {
        api.onInterstitialAdClicked(info);
    }

    @Override
    public void onRewardedVideoAdClosed(String info) {
        api.onRewardedVideoAdClosed(info);
    }

    @Override
    public boolean onConnectionChanged(boolean status) {
        // As in onRewardGranted, the status is recorded unconditionally before the target sees it.
        pendingState.pendingEnabled = status;
        return api.onConnectionChanged(status);
    }

    @Override
    public boolean onOfferAvailable(String info) {
        if(api.onOfferAvailable(info)){
            return true;
        }
        pendingState.pendingInterstitialId = info;
        return false;
    }

    @Override
    public boolean onVideoReady(String offerUrl) {
        if(api.onVideoReady(offerUrl)){
            return true;
        }
        pendingState.pendingOfferwallId = offerUrl;
        return false;
    }

    @Override
    public boolean onOfferListLoaded(List<PurchaseReceipt> offerUrls) {
        if(api.onOfferListLoaded(offerUrls)){
            return true;
        }
        pendingState.pendingPlacements = offerUrls;
        return false;
    }

    @Override
    public boolean onPurchaseVerified(String info) {
        if(api.onPurchaseVerified(info)){
            return true;
        }
        pendingState.pendingBannerId = info;
        return false;
    }

    @Override
    public void onPurchaseFailed(String info) {
        api.onPurchaseFailed(info);
    }

    @Override
    public void onAdRewarded(String info) {
        api.onAdRewarded(info);
    }

    @Override
    public boolean onSdkInitialized(String info) {
        if(api.onSdkInitialized(info)){
            return true;
        }
        pendingState.pendingSessionName = info;
        return false;
    }

    @Override
    public boolean onCacheCleared(String info) {
        if(api.onCacheCleared(info)){
            return true;
        }
        return false;
    }

    @Override
    public boolean onAdRecordsReceived(List<OrderData> orders) {
        if(api.onAdRecordsReceived(orders)){
            return true;
        }
        pendingState.pendingConfigs = orders;
        return false;
    }

    @Override
    public boolean onAdReady(String info) {
        if(api.onAdReady(info)){
            return true;
        }
        return false;
    }

    // ===================== setter ==========================
    public void setApi(AdCallback api) {
        // Swapping the target replays nothing by itself; saved values reach the new target only
        // through restorePendingState. AdSession.start calls this.
        this.api = api;
    }
}
