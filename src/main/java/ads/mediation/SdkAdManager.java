/*
 * Keeps two ordered waterfalls, one of rewarded videos and one of interstitials, each a list of
 * network ad objects rebuilt from JSON or map configuration. Show requests go to the first usable
 * ad in the list. While a list is empty, queries and shows go straight to RewardedManager or
 * InterstitialManager. After init or any load call each list holds at least one ad, so those
 * managers are reached only when nothing in the list could show. All ads share one internal
 * listener per kind created in the constructor, while the app-facing callbacks are stored
 * separately and exposed through getters.
 */
package ads.mediation;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import ads.limit.InterstitialAd;
import ads.limit.InterstitialAdListener;
import ads.limit.VideoAd;
import ads.limit.VideoAdListener;
import ads2.InterstitialManager;
import ads2.RewardedManager;
import ads3.LegacyRewardedAd;
import ads3.MultiInterstitialAd;
import ads3.MultiNetworkRewardedAd;
import ads3.PlainInterstitialAd;
import ads3.MaxRewardedVideoAd;
import ads4.SdkUtils;
import strings.StringDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class SdkAdManager {

    private final String TAG = StringDecoder.decode(new byte[]{}, "");

    private static SdkAdManager instance;

    private InterstitialAdListener interstitialCallback;
    private VideoAdListener rewardedCallback;
    private List<InterstitialAd> interstitialAds = null;
    /**
     * Set by the last showInterstitial when it reset loop counts; resetInterstitialLoops repeats
     * the reset only while this is true.
     */
    private boolean interstitialNeedsReset = false;
    private List<VideoAd> rewardedAds = null;
    private boolean rewardedNeedsReset = false;

    private InterstitialAdListener interstitialAdListener;
    private VideoAdListener rewardedAdListener;

    /**
     * The lists start empty, so until init or a load call every request goes to the fallback
     * managers.
     */
    private SdkAdManager(){
        rewardedAds = new ArrayList<VideoAd>();
        // These internal listeners, each built with this manager, are attached to every ad this
        // class creates.
        rewardedAdListener = new ForwardingBannerListener(this);

        interstitialAds = new ArrayList<InterstitialAd>();
        interstitialAdListener = new ForwardingAdListener(this);
    }

    /**
     * Package-visible. Resets every interstitial's loop count, but only when the last show needed
     * it; an empty list is left alone.
     */
    final void resetInterstitialLoops(){
        if (interstitialNeedsReset){
            if (interstitialAds == null || interstitialAds.size() <= 0){
                return;
            }
            for (int i = 0; i < interstitialAds.size(); i++) {
                interstitialAds.get(i).resetLoopCount();
            }
        }
    }

    /**
     * Rewarded counterpart, driven by rewardedNeedsReset from the last showRewardedVideo.
     */
    final void resetRewardedLoops(){
        if (rewardedNeedsReset){
            if (rewardedAds == null || rewardedAds.size() <= 0){
                return;
            }
            for (int i = 0; i < rewardedAds.size(); i++) {
                rewardedAds.get(i).resetLoopCount();
            }
        }
    }

    /**
     * Returns SdkUtils.isNewDayLaunch(); the load methods reset loop state on the new ads only
     * when this is true.
     */
    private boolean isSdkReady(){
        return SdkUtils.isNewDayLaunch();
    }

    public static SdkAdManager getInstance(){
        if (instance == null){
            instance = new SdkAdManager();
        }
        return instance;
    }

    /**
     * Shows the first loaded interstitial using isAdLoaded, which skips the isLimited check. If
     * none is loaded, InterstitialManager shows instead.
     */
    private void showInterstitialFallback(Activity activity, String stage){
        boolean showFallback = true;
        if (interstitialAds != null && interstitialAds.size() > 0){
            for (int i = 0; i < interstitialAds.size(); i++) {
                InterstitialAd interstitialAd = interstitialAds.get(i);
                if (interstitialAd.isAdLoaded()){
                    showFallback = false;
                    interstitialAd.show(activity, stage);
                    break;
                }
            }
        }
        if (showFallback){
            InterstitialManager.getInstance().show(activity, stage);
        }
    }

    /**
     * Rewarded counterpart: the first loaded video regardless of limits, else RewardedManager.
     */
    private void showRewardedFallback(Activity activity, String stage){
        boolean showFallback = true;
        if (rewardedAds != null && rewardedAds.size() > 0){
            for (int i = 0; i < rewardedAds.size(); i++) {
                VideoAd videoAd = rewardedAds.get(i);
                if (videoAd.isAdLoaded()){
                    showFallback = false;
                    videoAd.show(activity, stage);
                    break;
                }
            }
        }
        if (showFallback){
            RewardedManager.getInstance().showAd(activity, stage);
        }
    }

    public VideoAdListener getRewardedCallback() {
        return rewardedCallback;
    }

    public InterstitialAdListener getInterstitialCallback() {
        return interstitialCallback;
    }

    /**
     * Replaces both lists with one default ad each, built with the decoded default id and
     * discarding any configured waterfall.
     */
    public void init(){
        rewardedAds.clear();
        VideoAd videoAd = new MaxRewardedVideoAd(SdkUtils.getContext(), StringDecoder.decode(new byte[]{}, ""));
        videoAd.setListener(rewardedAdListener);
        rewardedAds.add(videoAd);

        interstitialAds.clear();
        InterstitialAd interstitialAd = new PlainInterstitialAd(SdkUtils.getContext(), StringDecoder.decode(new byte[]{}, ""));
        interstitialAd.setInterstitialAdListener(interstitialAdListener);
        interstitialAds.add(interstitialAd);
    }

    public boolean hasInterstitial(String stage) {
        // Returns true if any ad in the list is loaded, because the || keeps ready true once set.
        // Limits are not consulted, so [loaded, not loaded] gives true. An empty list defers to
        // InterstitialManager.
        boolean ready = false;
        if (interstitialAds != null && interstitialAds.size() > 0){
            for (int i = 0; i < interstitialAds.size(); i++) {
                InterstitialAd interstitialAd = interstitialAds.get(i);
                if (interstitialAd.isAdLoaded() || ready){
                    ready = true;
                } else {
                    ready = false;
                }
            }
            return ready;
        }
        return InterstitialManager.getInstance().isReady(stage);
    }

    public void showInterstitial(Activity activity, String stage){
        if (interstitialAds != null && interstitialAds.size() > 0){
            boolean showed = false;
            boolean needsLoop = false;
            int limit = interstitialAds.size();
            // With one ad, it is shown only if loaded (limits ignored), and loop counts are always
            // reset afterwards.
            if (limit == 1){
                InterstitialAd interstitialAd = interstitialAds.get(0);
                if (interstitialAd.isAdLoaded()){
                    showed = true;
                    interstitialAd.show(activity, stage);
                }
                if (!needsLoop){
                    needsLoop = true;
                }
            } else {
                // Walk the waterfall and show the first ad that is ready
                for (int i = 0; i < limit; i++) {
                    InterstitialAd interstitialAd = interstitialAds.get(i);
                    if (interstitialAd.isReady()){
                        showed = true;
                        if (interstitialAd.needsLoad() && i == limit - 1){
                            needsLoop = true;
                        }
                        interstitialAd.show(activity, stage);
                        break;
                    } else {
                        // A limited ad that is not last is skipped without requesting a reset. Any
                        // other not-ready ad requests one, as does a ready last ad that needsLoad.
                        // For [A limited, B unloaded, C ready]: A is skipped, B marks the reset, C
                        // is shown, and all three loop counts are reset.
                        if (interstitialAd.isLimited() && i != limit - 1){
                            continue;
                        }
                        if (!needsLoop){
                            needsLoop = true;
                        }
                    }
                }
            }
            // The fallback ignores limits, so a limited but loaded ad can still be shown here.
            if (!showed){
                showInterstitialFallback(activity, stage);
            }
            // Records whether this call reset loop counts, for resetInterstitialLoops.
            interstitialNeedsReset = false;
            if (needsLoop){
                interstitialNeedsReset = true;
                for (int i = 0; i < interstitialAds.size(); i++) {
                    interstitialAds.get(i).resetLoopCount();
                }
            }
            // Returning here means InterstitialManager is used directly only when the list is
            // empty.
            return;
        }
        InterstitialManager.getInstance().show(activity, stage);
    }

    public void setInterstitialCallback(InterstitialAdListener interstitialCallback) {
        this.interstitialCallback = interstitialCallback;
    }

    public void setRewardedCallback(VideoAdListener rewardedCallback) {
        this.rewardedCallback = rewardedCallback;
    }

    /**
     * Same any-loaded rule as hasInterstitial, with RewardedManager for an empty list.
     */
    public boolean hasRewardedVideo(String stage){
        boolean ready = false;
        if (rewardedAds != null && rewardedAds.size() > 0) {
            for (int i = 0; i < rewardedAds.size(); i++) {
                VideoAd videoAd = rewardedAds.get(i);
                if (videoAd.isAdLoaded() || ready){
                    ready = true;
                } else {
                    ready = false;
                }
            }
            return ready;
        }
        return RewardedManager.getInstance().hasRewardedVideo(stage);
    }

    /**
     * Applies the same waterfall rules as showInterstitial to the rewarded list, with
     * RewardedManager as the last resort.
     */
    public void showRewardedVideo(Activity activity, String stage){
        if (rewardedAds != null && rewardedAds.size() > 0){
            boolean showed = false;
            boolean needsLoop = false;
            int limit = rewardedAds.size();
            if (limit == 1){
                VideoAd videoAd = rewardedAds.get(0);
                if (videoAd.isAdLoaded()){
                    showed = true;
                    videoAd.show(activity, stage);
                }
                if (!needsLoop){
                    needsLoop = true;
                }
            } else {
                // Walk the waterfall and show the first ad that is ready
                for (int i = 0; i < limit; i++) {
                    VideoAd videoAd = rewardedAds.get(i);
                    if (videoAd.isReady()){
                        showed = true;
                        if (videoAd.needsLoad() && i == limit - 1){
                            needsLoop = true;
                        }
                        videoAd.show(activity, stage);
                        break;
                    } else {
                        if (videoAd.isLimited() && i != limit - 1){
                            continue;
                        }
                        if (!needsLoop){
                            needsLoop = true;
                        }
                    }
                }
            }
            if (!showed){
                showRewardedFallback(activity, stage);
            }
            rewardedNeedsReset = false;
            if (needsLoop){
                rewardedNeedsReset = true;
                for (int i = 0; i < rewardedAds.size(); i++) {
                    rewardedAds.get(i).resetLoopCount();
                }
            }
            return;
        }
        RewardedManager.getInstance().showAd(activity, stage);
    }

    /**
     * Rebuilds the rewarded list from maps, one ad per entry in list order; null or empty input
     * yields the single default ad. Each entry's id is compared with decoded ids to pick the ad
     * class, and unmatched ids get the default class.
     */
    public void loadRewardedFromMaps(List<Map<String, Object>> list){
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        try {
            if (list == null || list.size() <= 0){
                rewardedAds.clear();
                VideoAd videoAd = new MaxRewardedVideoAd(SdkUtils.getContext(), StringDecoder.decode(new byte[]{}, ""));
                videoAd.setListener(rewardedAdListener);
                rewardedAds.add(videoAd);
            } else {
                rewardedAds.clear();
                for (int i = 0; i < list.size(); i++) {
                    Map<String, Object> map = list.get(i);
                    String adPlacementId = StringDecoder.decode(new byte[]{}, "");
                    // Both values stay -1 when the key is absent or its value fails to parse.
                    int adSdkTimerLimit = -1;
                    int videoLoopLimit = -1;
                    try {
                        // A non-String id throws ClassCastException, caught below, so the id keeps
                        // its decoded default and the timer and loop values stay -1.
                        adPlacementId = (String) map.get(StringDecoder.decode(new byte[]{}, ""));
                        try{
                            Object timer = map.get(StringDecoder.decode(new byte[]{}, ""));
                            if (timer != null){
                                // Parsed as a double, then truncated: "30" gives 30, 2.9 gives 2,
                                // and "abc" lands in the catch as -1.
                                adSdkTimerLimit = (int) Double.parseDouble(timer.toString());
                            }
                        } catch (Exception e){
                            adSdkTimerLimit = -1;
                        }
                        try {
                            Object loop = map.get(StringDecoder.decode(new byte[]{}, ""));
                            if (loop != null){
                                videoLoopLimit = (int) Double.parseDouble(loop.toString());
                            }
                        } catch (Exception e){
                            videoLoopLimit = -1;
                        }
                        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + adPlacementId + StringDecoder.decode(new byte[]{}, "") + adSdkTimerLimit + StringDecoder.decode(new byte[]{}, "") + videoLoopLimit);
                    } catch (Exception e2){
                        e2.printStackTrace();
                    }
                    // The first and last branches build the same class and differ only in which
                    // ids reach them. The timer value goes to setSdkLoopLimit and the loop value
                    // to setLoopCount.
                    if (TextUtils.equals(adPlacementId, StringDecoder.decode(new byte[]{}, ""))){
                        MaxRewardedVideoAd videoAd = new MaxRewardedVideoAd(SdkUtils.getContext(), adPlacementId);
                        videoAd.setSdkLoopLimit(adSdkTimerLimit);
                        videoAd.setLoopCount(videoLoopLimit);
                        videoAd.setListener(rewardedAdListener);
                        rewardedAds.add(videoAd);
                    } else if (TextUtils.equals(adPlacementId, StringDecoder.decode(new byte[]{}, ""))){
                        MultiNetworkRewardedAd videoAd = new MultiNetworkRewardedAd(SdkUtils.getContext(), adPlacementId);
                        videoAd.setSdkLoopLimit(adSdkTimerLimit);
                        videoAd.setLoopCount(videoLoopLimit);
                        videoAd.setListener(rewardedAdListener);
                        rewardedAds.add(videoAd);
                    } else {
                        MaxRewardedVideoAd videoAd = new MaxRewardedVideoAd(SdkUtils.getContext(), adPlacementId);
                        videoAd.setSdkLoopLimit(adSdkTimerLimit);
                        videoAd.setLoopCount(videoLoopLimit);
                        videoAd.setListener(rewardedAdListener);
                        rewardedAds.add(videoAd);
                    }
                }
            }
        } catch (Exception e){
            rewardedAds.clear();
            VideoAd videoAd = new MaxRewardedVideoAd(SdkUtils.getContext(), StringDecoder.decode(new byte[]{}, ""));
            videoAd.setListener(rewardedAdListener);
            rewardedAds.add(videoAd);
        }
        // On a new-day launch, loop state is cleared on every freshly built ad.
        if (isSdkReady() && rewardedAds != null && rewardedAds.size() > 0){
            for (int i = 0; i < rewardedAds.size(); i++) {
                rewardedAds.get(i).resetLoopState();
            }
        }
    }

    /**
     * JSON form of loadRewardedFromMaps with one more class. MultiNetworkRewardedAd is chosen only
     * when SdkStateChecks reports support; otherwise its id falls through to the later checks,
     * ending at the default class.
     */
    public void loadRewardedFromJson(JSONArray jsonArray){
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        try {
            if (jsonArray == null || jsonArray.length() <= 0){
                rewardedAds.clear();
                VideoAd videoAd = new MaxRewardedVideoAd(SdkUtils.getContext(), StringDecoder.decode(new byte[]{}, ""));
                videoAd.setListener(rewardedAdListener);
                rewardedAds.add(videoAd);
            } else {
                rewardedAds.clear();
                for (int i = 0; i < jsonArray.length(); i++) {
                    // optJSONObject gives null for a non-object element. The opt call then throws
                    // NullPointerException, which is caught below, and the default id is used.
                    JSONObject jsonObject = jsonArray.optJSONObject(i);
                    String adPlacementId = StringDecoder.decode(new byte[]{}, "");
                    int adSdkTimerLimit = -1;
                    int videoLoopLimit = -1;
                    try {
                        adPlacementId = (String) jsonObject.opt(StringDecoder.decode(new byte[]{}, ""));
                        try{
                            Object timer = jsonObject.opt(StringDecoder.decode(new byte[]{}, ""));
                            if (timer != null){
                                adSdkTimerLimit = (int) Double.parseDouble(timer.toString());
                            }
                        } catch (Exception e){
                            adSdkTimerLimit = -1;
                        }
                        try {
                            Object loop = jsonObject.opt(StringDecoder.decode(new byte[]{}, ""));
                            if (loop != null){
                                videoLoopLimit = (int) Double.parseDouble(loop.toString());
                            }
                        } catch (Exception e){
                            videoLoopLimit = -1;
                        }
                        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + adPlacementId + StringDecoder.decode(new byte[]{}, "") + adSdkTimerLimit + StringDecoder.decode(new byte[]{}, "") + videoLoopLimit);
                    } catch (Exception e2){
                        e2.printStackTrace();
                    }
                    if (TextUtils.equals(adPlacementId, StringDecoder.decode(new byte[]{}, ""))){
                        MaxRewardedVideoAd videoAd = new MaxRewardedVideoAd(SdkUtils.getContext(), adPlacementId);
                        videoAd.setSdkLoopLimit(adSdkTimerLimit);
                        videoAd.setLoopCount(videoLoopLimit);
                        videoAd.setListener(rewardedAdListener);
                        rewardedAds.add(videoAd);
                    } else if (com.unity3d.sdk.core.SdkStateChecks.isSupported()
                            && TextUtils.equals(adPlacementId, StringDecoder.decode(new byte[]{}, ""))){
                        MultiNetworkRewardedAd videoAd = new MultiNetworkRewardedAd(SdkUtils.getContext(), adPlacementId);
                        videoAd.setSdkLoopLimit(adSdkTimerLimit);
                        videoAd.setLoopCount(videoLoopLimit);
                        videoAd.setListener(rewardedAdListener);
                        rewardedAds.add(videoAd);
                    } else if (TextUtils.equals(adPlacementId, StringDecoder.decode(new byte[]{}, ""))){
                        LegacyRewardedAd videoAd = new LegacyRewardedAd(SdkUtils.getContext(), adPlacementId);
                        videoAd.setSdkLoopLimit(adSdkTimerLimit);
                        videoAd.setLoopCount(videoLoopLimit);
                        videoAd.setListener(rewardedAdListener);
                        rewardedAds.add(videoAd);
                    } else {
                        MaxRewardedVideoAd videoAd = new MaxRewardedVideoAd(SdkUtils.getContext(), adPlacementId);
                        videoAd.setSdkLoopLimit(adSdkTimerLimit);
                        videoAd.setLoopCount(videoLoopLimit);
                        videoAd.setListener(rewardedAdListener);
                        rewardedAds.add(videoAd);
                    }
                }
            }
        } catch (Exception e){
            rewardedAds.clear();
            VideoAd videoAd = new MaxRewardedVideoAd(SdkUtils.getContext(), StringDecoder.decode(new byte[]{}, ""));
            videoAd.setListener(rewardedAdListener);
            rewardedAds.add(videoAd);
        }
        if (isSdkReady() && rewardedAds != null && rewardedAds.size() > 0){
            for (int i = 0; i < rewardedAds.size(); i++) {
                rewardedAds.get(i).resetLoopState();
            }
        }
    }

    /**
     * Builds the interstitial waterfall the same way. Each element becomes a PlainInterstitialAd
     * or MultiInterstitialAd chosen by id. Null, empty or failing input gives the single default
     * ad. Loop state is reset on a new-day launch.
     */
    public void loadInterstitialFromJson(JSONArray jsonArray){
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        try {
            if (jsonArray == null || jsonArray.length() <= 0){
                interstitialAds.clear();
                InterstitialAd interstitialAd = new PlainInterstitialAd(SdkUtils.getContext(), StringDecoder.decode(new byte[]{}, ""));
                interstitialAd.setInterstitialAdListener(interstitialAdListener);
                interstitialAds.add(interstitialAd);
            } else {
                interstitialAds.clear();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.optJSONObject(i);
                    String adPlacementId = StringDecoder.decode(new byte[]{}, "");
                    int adSdkTimerLimit = -1;
                    int videoLoopLimit = -1;
                    try {
                        adPlacementId = (String) jsonObject.opt(StringDecoder.decode(new byte[]{}, ""));
                        try{
                            Object timer = jsonObject.opt(StringDecoder.decode(new byte[]{}, ""));
                            if (timer != null){
                                adSdkTimerLimit = (int) Double.parseDouble(timer.toString());
                            }
                        } catch (Exception e){
                            adSdkTimerLimit = -1;
                        }
                        try {
                            Object loop = jsonObject.opt(StringDecoder.decode(new byte[]{}, ""));
                            if (loop != null){
                                videoLoopLimit = (int) Double.parseDouble(loop.toString());
                            }
                        } catch (Exception e){
                            videoLoopLimit = -1;
                        }
                        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + adPlacementId + StringDecoder.decode(new byte[]{}, "") + adSdkTimerLimit + StringDecoder.decode(new byte[]{}, "") + videoLoopLimit);
                    } catch (Exception e2){
                        e2.printStackTrace();
                    }
                    if (TextUtils.equals(adPlacementId, StringDecoder.decode(new byte[]{}, ""))){
                        PlainInterstitialAd interstitialAd = new PlainInterstitialAd(SdkUtils.getContext(), adPlacementId);
                        interstitialAd.setSdkLoopLimit(adSdkTimerLimit);
                        interstitialAd.setLoopCount(videoLoopLimit);
                        interstitialAd.setInterstitialAdListener(interstitialAdListener);
                        interstitialAds.add(interstitialAd);
                    } else if (TextUtils.equals(adPlacementId, StringDecoder.decode(new byte[]{}, ""))){
                        MultiInterstitialAd interstitialAd = new MultiInterstitialAd(SdkUtils.getContext(), adPlacementId);
                        interstitialAd.setSdkLoopLimit(adSdkTimerLimit);
                        interstitialAd.setLoopCount(videoLoopLimit);
                        interstitialAd.setInterstitialAdListener(interstitialAdListener);
                        interstitialAds.add(interstitialAd);
                    } else {
                        PlainInterstitialAd interstitialAd = new PlainInterstitialAd(SdkUtils.getContext(), adPlacementId);
                        interstitialAd.setSdkLoopLimit(adSdkTimerLimit);
                        interstitialAd.setLoopCount(videoLoopLimit);
                        interstitialAd.setInterstitialAdListener(interstitialAdListener);
                        interstitialAds.add(interstitialAd);
                    }
                }
            }
        } catch (Exception e2){
            interstitialAds.clear();
            InterstitialAd interstitialAd = new PlainInterstitialAd(SdkUtils.getContext(), StringDecoder.decode(new byte[]{}, ""));
            interstitialAd.setInterstitialAdListener(interstitialAdListener);
            interstitialAds.add(interstitialAd);
        }
        // Runs after every rebuild path, including the default-only ones, so a lone default ad is
        // also reset on a new-day launch.
        if (isSdkReady() && interstitialAds != null && interstitialAds.size() > 0){
            for (int i = 0; i < interstitialAds.size(); i++) {
                interstitialAds.get(i).resetLoopState();
            }
        }
    }

}
