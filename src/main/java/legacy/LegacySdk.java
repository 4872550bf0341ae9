/*
 * initialize takes the Application and a string map of settings. It always prepares the three
 * routers, then starts each extra network only when its app key or id is present. init(Activity)
 * passes the activity to three of those networks. All other methods are one-line forwards to a
 * singleton, grouped below by the router they reach.
 */
package legacy;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;

import org.json.JSONArray;

import ads.FenreriaManager;
import ads.limit.InterstitialAdListener;
import ads.limit.VideoAdListener;
import ads.mediation2.RewardedWaterfall;
import ads.mediation2.AdRouter;
import ads.mediation2.WaterfallManager;
import ads.spin.SpinManager;
import app.interact.InteractAdManager;
import app.rewardvideo.RewardVideoManager;
import events.EventListener;

// The static façade of the networks outside MAX: the rewarded waterfall (mediation2.RewardedWaterfall), the interstitial
// waterfall (WaterfallManager) and the placements for banners, icons, native and cross-promotion ads (AdRouter).
// initialize starts each network whose keys the settings carry.
public final class LegacySdk {
    private LegacySdk() {
    }

    /**
     * The rewarded waterfall, the interstitial waterfall and the placement router are always
     * initialised, whatever the map holds. For each network, only the first key is checked; the
     * other keys it reads may be absent and are then passed as null.
     */
    public static void initialize(Application app, Map<String, String> extras, boolean testMode) {
        RewardedWaterfall.getInstance().init();
        WaterfallManager.getInstance().init();
        AdRouter.getInstance().init();
        // Skipped when the map is null or the key is missing or empty, as has decides.
        if (has(extras, "fenreria_app_key")) {
            FenreriaManager.getInstance().initialize(app, extras.get("fenreria_app_key"),
                    extras.get("fenreria_app_secret"), extras.get("fenreria_unit"));
        }
        if (has(extras, "bigo_app_id")) {
            ads.bigo.AdManager.getInstance().init(app, extras.get("bigo_app_id"),
                    extras.get("bigo_reward_slot"), extras.get("bigo_interstitial_slot"));
        }
        if (has(extras, "spin_app_key")) {
            SpinManager.getInstance().init(app, extras.get("spin_app_key"));
            SpinManager.getInstance().setPlacementId(extras.get("spin_placement"));
            if (has(extras, "spin_blocked")) {
                // The list is split on commas with no trimming. "a,b,a" gives {"a","b"}, while "a,
                // b" gives "a" and " b".
                SpinManager.getInstance().addBlocked(new HashSet<>(Arrays.asList(extras.get("spin_blocked").split(","))));
            }
        }
        if (has(extras, "rx_app_id")) {
            RewardVideoManager.getInstance().initialize(app, extras.get("rx_app_id"), extras.get("rx_unit"));
        }
        if (has(extras, "maticoo_app_key")) {
            InteractAdManager.getInstance().initSdk(app, extras.get("maticoo_app_key"));
        }
    }

    private static boolean has(Map<String, String> extras, String key) {
        // Example: a key mapped to "" counts as absent, just like a missing key or a null map.
        return extras != null && !TextUtils.isEmpty(extras.get(key));
    }

    /**
     * Activity-level setup for three networks. It reads no settings and starts them whether or not
     * initialize found their keys.
     */
    public static void init(Activity activity) {
        FenreriaManager.getInstance().init(activity);
        SpinManager.getInstance().init(activity);
        InteractAdManager.getInstance().init(activity);
    }

    // Rewarded waterfall.
    public static void applyConfig(JSONArray config) {
        RewardedWaterfall.getInstance().loadFromJson(config);
    }

    public static void setListener(VideoAdListener listener) {
        RewardedWaterfall.getInstance().setListener(listener);
    }

    public static boolean isRewardedVideoReady(String placement) {
        return RewardedWaterfall.getInstance().hasRewardedVideo(placement);
    }

    public static void showRewardedVideo(Activity activity, String placement) {
        RewardedWaterfall.getInstance().showAd(activity, placement);
    }

    // Interstitial waterfall.
    public static void applyInterstitialConfig(JSONArray config) {
        WaterfallManager.getInstance().loadConfig(config);
    }

    public static void setInterstitialAdListener(InterstitialAdListener listener) {
        WaterfallManager.getInstance().setListener(listener);
    }

    public static boolean isAdReady(String placement) {
        return WaterfallManager.getInstance().isReady(placement);
    }

    public static void showInterstitial(Activity activity, String placement) {
        WaterfallManager.getInstance().show(activity, placement);
    }

    // Placements.
    public static void applyArrayConfig(JSONArray config) {
        // Banner settings go to the placement router, not to either waterfall.
        AdRouter.getInstance().loadBanners(config);
    }

    public static void applyVideoConfig(JSONArray config) {
        // This goes to the placement router, not to the rewarded waterfall, despite the name.
        AdRouter.getInstance().loadConfig(config);
    }

    public static void showCustomAd(Activity activity, String id, int x, int y, int width, int height, boolean atTop) {
        // Shown through the router's native-ad path; atTop is passed through unchanged.
        AdRouter.getInstance().showNativeAd(activity, id, x, y, width, height, atTop);
    }

    public static void showBannerAd(Activity activity, String id, int x, int y, int width, int height) {
        AdRouter.getInstance().showBannerAd(activity, id, x, y, width, height);
    }

    public static void showIcon(Activity activity, String id, int x, int y, int width, int height) {
        AdRouter.getInstance().showIcon(activity, id, x, y, width, height);
    }

    public static void showCrossPromo(Activity activity, String id, int x, int y, int width, int height) {
        // Uses the router's older banner path.
        AdRouter.getInstance().showBannerLegacy(activity, id, x, y, width, height);
    }

    public static void openOfferWall(Activity activity, String placement) {
        AdRouter.getInstance().openOfferWall(activity, placement);
    }

    public static boolean isIconReady(String placement) {
        return AdRouter.getInstance().isIconReady(placement);
    }

    public static boolean isInteractiveReady(String placement) {
        return AdRouter.getInstance().isInteractiveReady(placement);
    }

    public static void setEventListener(EventListener listener) {
        // Becomes the router's banner listener.
        AdRouter.getInstance().setBannerListener(listener);
    }

    public static void payoutOrder(String orderId) {
        AdRouter.getInstance().payoutOrder(orderId);
    }

    public static void loadIcon(String placement) {
        AdRouter.getInstance().loadIcon(placement);
    }

    public static void resetPlacement(String placement) {
        AdRouter.getInstance().resetPlacement(placement);
    }

    public static void cancelPlacement(String placement) {
        AdRouter.getInstance().cancelPlacement(placement);
    }

    public static void hideAd(String placement) {
        AdRouter.getInstance().hideAd(placement);
    }

    public static void removeIcon(String placement) {
        AdRouter.getInstance().removeIcon(placement);
    }

    public static void reportEvent(String placement) {
        // Reports the placement to the router as closed.
        AdRouter.getInstance().onAdClosed(placement);
    }
}
