/*
 * Applies JSON ad configuration strings to the mediation managers and routes show requests to
 * SdkAdManager, falling back from rewarded video to interstitial. Each apply method parses its
 * payload and, where the legacy or bid paths are involved, checks SdkStateChecks.isSupported().
 * Each method sets its own latch only when the array it keys on was non-empty, so a call whose
 * section was empty can be repeated. initAds wires the rewarded, interstitial and banner
 * subsystems to this router through forwarder objects. The set*Listener methods keep the app's
 * callbacks in package-visible fields.
 */
package ads.mediation;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

import strings.StringDecoder;
import ads2.BannerManager;
import ads2.InterstitialManager;
import ads2.RewardedManager;
import ads4.SdkUtils;
import app.device.Logger;
import app.device.Tracker;
import ads.mediation2.RtbManager;
import legacy.LegacySdk;
import R.AdMediator;
import ads2.AdEventListener;
import ads.limit.VideoAdListener;
import listeners.InterstitialEventListener;

/**
 * Routes JSON ad configuration payloads to the ad managers and shows
 * interstitial and rewarded ads. Each {@code apply*Config} entry point
 * applies its payload at most once.
 */
public class AdConfigRouter {

    /**
     * Created eagerly in the static block, so JVM class initialization publishes the single
     * instance without locking.
     */
    private final static AdConfigRouter INSTANCE;
    private static String TAG = "";

    // One-shot latches: once a config payload has been applied to the
    // managers we ignore subsequent calls of the same kind.
    private boolean configApplied = false;
    /**
     * Each latch belongs to one method: arrayConfigApplied to processConfig, jsonArrayApplied to
     * applyAdArrayConfig, secondConfigApplied to applyVideoConfig, thirdConfigApplied to
     * applyJsonConfig, configApplied to applyConfigArrays.
     */
    private boolean arrayConfigApplied = false;
    private boolean jsonArrayApplied = false;
    private boolean secondConfigApplied = false;
    private boolean thirdConfigApplied = false;

    /**
     * Each listener stays null until its setter runs; the show paths check interstitialAdListener
     * for null before notifying it.
     */
    InterstitialEventListener interstitialAdListener = null;
    VideoAdListener rewardedVideoListener = null;
    AdEventListener bannerAdListener = null;

    // Time of the last interstitial click or close (see {@link #recordTimestamp()}).
    private long lastEventTime = 0;

    static {
        TAG = StringDecoder.decode(new byte[]{}, "");
        INSTANCE = new AdConfigRouter();
    }

    private AdConfigRouter() {
    }

    /**
     * Initializes InterstitialManager, then registers an InterstitialListenerForwarder built on
     * this router as SdkAdManager's interstitial callback.
     */
    private void initInterstitialSubsystem(Activity activity) {
        InterstitialManager.getInstance().init(activity);
        SdkAdManager.getInstance().setInterstitialCallback(new InterstitialListenerForwarder(this));
    }

    /**
     * Same pattern for rewarded: RewardedManager is initialized, then a RewardedListenerForwarder
     * built on this router becomes SdkAdManager's rewarded callback.
     */
    private void initRewardedSubsystem(Activity activity) {
        RewardedManager.getInstance().init(activity);
        SdkAdManager.getInstance().setRewardedCallback(new RewardedListenerForwarder(this));
    }

    /**
     * Stores the current time in epoch milliseconds, which getLastEventTime returns. It is
     * package-visible for callers in this package.
     */
    final void recordTimestamp() {
        lastEventTime = (new Date()).getTime();
    }

    public static AdConfigRouter getInstance() {
        return INSTANCE;
    }

    /**
     * Sends an event with the given fields to {@link Tracker}; empty
     * optional fields are left out.
     */
    private void reportEvent(String eventType, String placement, String adType, String source) {
        // Builds a payload holding eventType plus the present optional fields, then wraps it with
        // one fixed entry in a root object and sends it under a fixed event name. JSON errors are
        // printed and the event is dropped.
        try {
            JSONObject root = new JSONObject();
            JSONObject payload = new JSONObject();
            payload.put(StringDecoder.decode(new byte[]{}, ""), eventType);
            if (!TextUtils.isEmpty(placement)) {
                payload.put(StringDecoder.decode(new byte[]{}, ""), placement);
            }
            if (!TextUtils.isEmpty(adType)) {
                payload.put(StringDecoder.decode(new byte[]{}, ""), adType);
            }
            if (!TextUtils.isEmpty(source)) {
                payload.put(StringDecoder.decode(new byte[]{}, ""), source);
            }
            root.put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            root.put(StringDecoder.decode(new byte[]{}, ""), payload);
            Tracker.send(StringDecoder.decode(new byte[]{}, ""), root);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Forwards to {@link BannerManager#destroy()}.
     */
    public void reset() {
        BannerManager.getInstance().destroy();
    }

    /**
     * Dispatches the JSON payload to the rewarded, bid, legacy and
     * event-config managers depending on which fields are present.
     */
    public void processConfig(String config) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        Logger.v(TAG, StringDecoder.decode(new byte[]{}, "") + config);
        if (TextUtils.isEmpty(config)) {
            return;
        }

        // The latch is set only when the rewarded array is non-empty, so until one arrives every
        // call reapplies the bid, legacy and event arrays. Parse errors are printed and leave the
        // latch unchanged.
        if (!arrayConfigApplied) {
            try {
                JSONObject root = new JSONObject(config);
                // Bail out early if none of the expected sections exist.
                if (!root.has(StringDecoder.decode(new byte[]{}, "")) &&
                        !root.has(StringDecoder.decode(new byte[]{}, "")) &&
                        !root.has(StringDecoder.decode(new byte[]{}, ""))) {
                    return;
                }
                // optJSONArray returns null for missing or non-array keys, and the length checks
                // below then skip those keys.
                JSONArray rewardedConfig = root.optJSONArray(StringDecoder.decode(new byte[]{}, ""));
                JSONArray legacyConfig = root.optJSONArray(StringDecoder.decode(new byte[]{}, ""));
                JSONArray eventConfig = root.optJSONArray(StringDecoder.decode(new byte[]{}, ""));
                JSONArray bidsConfig = root.optJSONArray(StringDecoder.decode(new byte[]{}, ""));

                if (rewardedConfig != null && rewardedConfig.length() > 0) {
                    Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                    SdkAdManager.getInstance().loadRewardedFromJson(rewardedConfig);
                    arrayConfigApplied = true;
                }

                // The bid and legacy arrays are applied only when SdkStateChecks reports support;
                // otherwise both are ignored on this call.
                if (com.unity3d.sdk.core.SdkStateChecks.isSupported()) {
                    if (bidsConfig != null && bidsConfig.length() > 0) {
                        // Bids take precedence over the legacy ads array.
                        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                        RtbManager.getInstance().loadBids(bidsConfig);
                    } else if (legacyConfig != null && legacyConfig.length() > 0) {
                        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                        LegacySdk.applyConfig(legacyConfig);
                    }
                }

                // The event array goes to RewardedAdManager whether or not support is reported.
                if (eventConfig != null && eventConfig.length() > 0) {
                    Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                    app.rewarded.RewardedAdManager.getInstance().loadAdsFromJson(eventConfig);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends a tracking event that carries only the placement, in the source field.
     */
    public void logPlacementShown(String placement) {
        reportEvent(StringDecoder.decode(new byte[]{}, ""), null, null, placement);
    }

    public void showVideoAd(String placement) {
        if (SdkAdManager.getInstance().hasRewardedVideo(placement)) {
            SdkAdManager.getInstance().showRewardedVideo(SdkUtils.getActivity(), placement);
        } else {
            if (interstitialAdListener != null) {
                interstitialAdListener.onVisibilityChanged(true);
            }
            SdkAdManager.getInstance().showInterstitial(SdkUtils.getActivity(), placement);
        }
    }

    /**
     * Expects a bare JSON array. The latch is set only when support is reported and the array has
     * entries, so otherwise the payload is parsed again on each call. Errors are logged with their
     * message, not thrown.
     */
    public void applyAdArrayConfig(String config) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        Logger.v(TAG, StringDecoder.decode(new byte[]{}, "") + config);
        if (TextUtils.isEmpty(config)) {
            return;
        }
        if (!jsonArrayApplied) {
            try {
                if (com.unity3d.sdk.core.SdkStateChecks.isSupported()) {
                    JSONArray legacyConfig = new JSONArray(config);
                    if (legacyConfig.length() > 0) {
                        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                        LegacySdk.applyArrayConfig(legacyConfig);
                        jsonArrayApplied = true;
                    }
                }
            } catch (Exception e) {
                Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + e.getMessage());
            }
        }
    }

    public void applyJsonConfig(String config) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        Logger.v(TAG, StringDecoder.decode(new byte[]{}, "") + config);
        if (TextUtils.isEmpty(config)) {
            return;
        }
        if (!thirdConfigApplied) {
            try {
                JSONObject root = new JSONObject(config);
                // Both checked keys must be present. The latch depends only on the interstitial
                // array being non-empty, so if that array was empty a later call applies the
                // legacy array again.
                if (com.unity3d.sdk.core.SdkStateChecks.isSupported() &&
                        root.has(StringDecoder.decode(new byte[]{}, "")) &&
                        root.has(StringDecoder.decode(new byte[]{}, ""))) {
                    JSONArray interstitialConfig = root.optJSONArray(StringDecoder.decode(new byte[]{}, ""));
                    JSONArray legacyConfig = root.optJSONArray(StringDecoder.decode(new byte[]{}, ""));
                    if (interstitialConfig != null && interstitialConfig.length() > 0) {
                        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                        SdkAdManager.getInstance().loadInterstitialFromJson(interstitialConfig);
                        thirdConfigApplied = true;
                    }
                    if (legacyConfig != null && legacyConfig.length() > 0) {
                        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                        LegacySdk.applyInterstitialConfig(legacyConfig);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Passes offset to BannerManager.showBanner with the activity from SdkUtils, as
     * setBannerPosition does with an explicit activity.
     */
    public void setBannerVerticalOffset(int offset) {
        BannerManager.getInstance().showBanner(SdkUtils.getActivity(), offset);
    }

    public long getLastEventTime() {
        return lastEventTime;
    }

    /**
     * True when any interstitial in SdkAdManager's list is loaded, or, if that list is empty, when
     * InterstitialManager reports ready.
     */
    public boolean isInterstitialReady(String placement) {
        return SdkAdManager.getInstance().hasInterstitial(placement);
    }

    public void logPlacementClicked(String placement) {
        reportEvent(StringDecoder.decode(new byte[]{}, ""), null, null, placement);
    }

    /**
     * Same rewarded-then-interstitial fallback as showVideoAd, but uses the caller's activity.
     */
    public void showAdWithFallback(Activity activity, String placement) {
        if (SdkAdManager.getInstance().hasRewardedVideo(placement)) {
            SdkAdManager.getInstance().showRewardedVideo(activity, placement);
        } else {
            if (interstitialAdListener != null) {
                interstitialAdListener.onVisibilityChanged(true);
            }
            SdkAdManager.getInstance().showInterstitial(activity, placement);
        }
    }

    /**
     * Logs the placement first, then applies the rewarded-then-interstitial fallback with the
     * caller's activity.
     */
    public void logAndShowRewardedAd(Activity activity, String placement) {
        reportEvent(StringDecoder.decode(new byte[]{}, ""), null, null, placement);
        if (SdkAdManager.getInstance().hasRewardedVideo(placement)) {
            SdkAdManager.getInstance().showRewardedVideo(activity, placement);
        } else {
            if (interstitialAdListener != null) {
                interstitialAdListener.onVisibilityChanged(true);
            }
            SdkAdManager.getInstance().showInterstitial(activity, placement);
        }
    }

    /**
     * Direct interstitial request: the listener gets false because no rewarded video is being
     * replaced.
     */
    public void showInterstitialWithActivity(Activity activity, String placement) {
        if (interstitialAdListener != null) {
            interstitialAdListener.onVisibilityChanged(false);
        }
        SdkAdManager.getInstance().showInterstitial(activity, placement);
    }

    public void applyConfigArrays(String config) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        Logger.v(TAG, StringDecoder.decode(new byte[]{}, "") + config);
        if (TextUtils.isEmpty(config)) {
            return;
        }
        // Each of the three ad kinds uses its own array when non-empty and the generic array
        // otherwise; the generic array may itself be null when absent. With only the generic and
        // banner arrays present, interstitial and rewarded both get the generic array and banner
        // gets its own. The latch is set after all three calls even if every array was missing; an
        // exception from parsing or configureAds leaves it unset.
        if (!configApplied) {
            try {
                JSONObject root = new JSONObject(config);
                JSONArray genericConfig = root.optJSONArray(StringDecoder.decode(new byte[]{}, ""));
                JSONArray interstitialConfig = root.optJSONArray(StringDecoder.decode(new byte[]{}, ""));
                JSONArray rewardedConfig = root.optJSONArray(StringDecoder.decode(new byte[]{}, ""));
                JSONArray bannerConfig = root.optJSONArray(StringDecoder.decode(new byte[]{}, ""));

                if (interstitialConfig != null && interstitialConfig.length() > 0) {
                    AdManager.getInstance().configureAds(interstitialConfig, StringDecoder.decode(new byte[]{}, ""));
                } else {
                    AdManager.getInstance().configureAds(genericConfig, StringDecoder.decode(new byte[]{}, ""));
                }

                if (rewardedConfig != null && rewardedConfig.length() > 0) {
                    AdManager.getInstance().configureAds(rewardedConfig, StringDecoder.decode(new byte[]{}, ""));
                } else {
                    AdManager.getInstance().configureAds(genericConfig, StringDecoder.decode(new byte[]{}, ""));
                }

                if (bannerConfig != null && bannerConfig.length() > 0) {
                    AdManager.getInstance().configureAds(bannerConfig, StringDecoder.decode(new byte[]{}, ""));
                } else {
                    AdManager.getInstance().configureAds(genericConfig, StringDecoder.decode(new byte[]{}, ""));
                }
                configApplied = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Mirrors the show fallback, since a ready interstitial can substitute for a rewarded video.
     */
    public boolean hasRewardedVideo(String placement) {
        return SdkAdManager.getInstance().hasRewardedVideo(placement) || isInterstitialReady(placement);
    }

    public void applyVideoConfig(String config) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        Logger.v(TAG, StringDecoder.decode(new byte[]{}, "") + config);
        if (TextUtils.isEmpty(config)) {
            return;
        }
        // Applies the video array to LegacySdk once support is reported and the array is
        // non-empty. A missing key or empty array leaves the latch open for a later call.
        if (!secondConfigApplied) {
            try {
                JSONObject root = new JSONObject(config);
                if (com.unity3d.sdk.core.SdkStateChecks.isSupported() && root.has(StringDecoder.decode(new byte[]{}, ""))) {
                    JSONArray videoConfig = root.optJSONArray(StringDecoder.decode(new byte[]{}, ""));
                    if (videoConfig != null && videoConfig.length() > 0) {
                        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                        LegacySdk.applyVideoConfig(videoConfig);
                        secondConfigApplied = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as showInterstitialWithActivity, but uses the activity from SdkUtils.
     */
    public void showInterstitialAd(String placement) {
        if (interstitialAdListener != null) {
            interstitialAdListener.onVisibilityChanged(false);
        }
        SdkAdManager.getInstance().showInterstitial(SdkUtils.getActivity(), placement);
    }

    /**
     * Logs, then shows; this matches logAndShowRewardedAd except that the activity comes from
     * SdkUtils.
     */
    public void showRewardedVideo(String placement) {
        reportEvent(StringDecoder.decode(new byte[]{}, ""), null, null, placement);
        if (SdkAdManager.getInstance().hasRewardedVideo(placement)) {
            SdkAdManager.getInstance().showRewardedVideo(SdkUtils.getActivity(), placement);
        } else {
            if (interstitialAdListener != null) {
                interstitialAdListener.onVisibilityChanged(true);
            }
            SdkAdManager.getInstance().showInterstitial(SdkUtils.getActivity(), placement);
        }
    }

    private void initBannerAd(Activity activity, ViewGroup container) {
        // attach is called on the object that setAdListener returns and places the banner in
        // container; ProxyAdListener is built on this router.
        BannerManager.getInstance().setAdListener(new ProxyAdListener(this))
                .attach(activity, container);
    }

    public void setInterstitialAdListener(InterstitialEventListener listener) {
        interstitialAdListener = listener;
    }

    public void setBannerAdListener(AdEventListener listener) {
        bannerAdListener = listener;
    }

    public void setRewardedVideoListener(VideoAdListener listener) {
        rewardedVideoListener = listener;
    }

    public void setBannerPosition(Activity activity, int position) {
        BannerManager.getInstance().showBanner(activity, position);
    }

    /**
     * Runs in a fixed order: mediator setup, then the rewarded, interstitial and banner
     * subsystems. SdkAdManager's callbacks only exist after the rewarded and interstitial steps
     * have registered this router's forwarders.
     */
    public void initAds(Activity activity, ViewGroup bannerContainer) {
        AdMediator.initAppLovin(activity);
        initRewardedSubsystem(activity);
        initInterstitialSubsystem(activity);
        initBannerAd(activity, bannerContainer);
    }
}
