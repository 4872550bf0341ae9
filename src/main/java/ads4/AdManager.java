/*
 * Single entry point that forwards ad, offer-wall, reward and analytics calls to several SDK
 * singletons. Calls to LegacySdk run only when SdkStateChecks.isSupported() is true. Interstitial,
 * rewarded-video and banner work goes to the mediation-layer AdManager, and config strings go to
 * AdConfigRouter. initialize must run first: it reads the settings extras, sets up AdMediator,
 * then the per-SDK init in initSdks. Overloads without an Activity parameter use
 * SdkUtils.getActivity(), the runtime's current activity at call time.
 */
package ads4;

import offerwall.OfferWallSdk;
import offerwall.OfferListener;
import offerwall.ResultCallback;
import ads.mediation2.RtbManager;
import ads.mediation.AdConfigRouter;
import ads.mediation.AnalyticsTracker;
import ads.mediation.EventTracker;
import ads.mediation.SdkAdManager;
import app.settings.SettingsManager;
import app.rewards.UrlOpener;
import com.unity3d.sdk.core.SdkStateChecks;
import com.unity3d.sdk.core.AppRuntime;
import R.AdMediator;
import rewarded.SpinOkPlacements;
import rewarded.RewardListener;
import events.EventListener;
import ads2.AdEventListener;
import consent.ConsentBroadcaster;
import legacy.LegacySdk;
import strings.StringDecoder;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.ironsource.gold.GoldSourceVersionF;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class AdManager {
  /**
   * Eagerly created singleton; the private constructor keeps getInstance() the only way in.
   */
  private static final AdManager INSTANCE = new AdManager();
  /**
   * Decoded once at class load and used as the log tag when initialize finds no settings extras.
   */
  private static String TAG = StringDecoder.decode(new byte[]{}, "");

  private boolean initialized = false;

  private AdManager() {
  }

  /**
   * Turns a flat JSON object string into a key-to-string map. Returns null for null or empty input
   * and for any parse or read failure. Valid JSON with no usable entries gives an empty map, not
   * null: for example '{"":"x"}' yields {} because empty keys are skipped.
   */
  private Map<String, String> parseExtras(String json) {
    if (TextUtils.isEmpty(json)) {
      return null;
    }

    try {
      JSONObject jsonObject = new JSONObject(json);
      Map<String, String> params = new HashMap<>();
      Iterator<String> keys = jsonObject.keys();
      while (keys.hasNext()) {
        String key = keys.next();
        // Entries with an empty key are dropped rather than stored under "".
        if (!TextUtils.isEmpty(key)) {
          String value = jsonObject.has(key)
              ? jsonObject.getString(key)
              : "";
          // Values equal to the decoded marker string are left out of the map instead of being
          // stored.
          if (!TextUtils.equals(value, StringDecoder.decode(new byte[]{}, ""))) {
            params.put(key, value);
          }
        }
      }
      return params;
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }

  public static AdManager getInstance() {
    return INSTANCE;
  }

  /**
   * Without settings extras, no SDK is set up and only an error is logged. The GoldSource step
   * further down still runs either way.
   */
  public void initialize(Application context) {
    Map<String, String> settingsMap = SettingsManager.getInstance().getExtras();
    if (null != settingsMap) {
      // The same flag that AdMediator receives also decides below whether a consent listener is
      // registered.
      boolean testMode = SdkStateChecks.isTargetModeSupported();
      AdMediator.initWithConfig(context, settingsMap, testMode);
      // The provider override is applied after initWithConfig so that it works on an AdMediator
      // that is already set up.
      if (SdkStateChecks.isMaxVariant()) {
        AdMediator.setProvider(StringDecoder.decode(new byte[]{}, ""));
      }
      initSdks(context, settingsMap);
      if (testMode) {
        // Consent changes are then replayed into AdMediator through ConsentCallback and
        // ConsentUpdateTask on the runtime handler.
        ConsentBroadcaster.getInstance().addListener(new ConsentCallback(this));
      }
    } else {
      Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
    }
    // Kept in its own try so that a failure here is only printed. Exceptions from the SDK setup
    // above are not caught and reach the caller.
    try {
      if (SdkStateChecks.isAvailable()) {
        GoldSourceVersionF.getInstance().initializeForOnline(StringDecoder.decode(new byte[]{}, ""), SdkStateChecks.getSdkLabel());
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Trackers and SdkAdManager are set up first and the offer wall last. LegacySdk and RtbManager
   * get the extras only when the SDK is supported.
   */
  private void initSdks(Application ctx, Map<String, String> extras) {
    EventTracker.getInstance().init();
    AnalyticsTracker.getInstance().init();
    SdkAdManager.getInstance().init();
    if (SdkStateChecks.isSupported()) {
      // The flag LegacySdk receives is AppRuntime.isNewDayLaunch(), not the value from
      // SdkStateChecks.isTargetModeSupported() used in initialize.
      boolean isTestMode = AppRuntime.isNewDayLaunch();
      LegacySdk.initialize(ctx, extras, isTestMode);
      RtbManager.getInstance().setParams(extras);
    }
    OfferWallSdk.getInstance().initialize(ctx, extras);
  }

  public void showCustomAd(String placementId, int x, int y, int width, int height, boolean enabled) {
    if (SdkStateChecks.isSupported()) {
      LegacySdk.showCustomAd(SdkUtils.getActivity(), placementId, x, y, width, height, enabled);
    }
  }

  public void showIcon(String placementId, int x, int y, int width, int height) {
    if (SdkStateChecks.isSupported()) {
      LegacySdk.showIcon(SdkUtils.getActivity(), placementId, x, y, width, height);
    }
  }

  public void showCrossPromo(String placementId, int x, int y, int width, int height) {
    if (SdkStateChecks.isSupported()) {
      LegacySdk.showCrossPromo(SdkUtils.getActivity(), placementId, x, y, width, height);
    }
  }

  public void showCustomAd(Activity activity, String placementId, int x, int y, int width, int height, boolean enabled) {
    if (SdkStateChecks.isSupported()) {
      LegacySdk.showCustomAd(activity, placementId, x, y, width, height, enabled);
    }
  }

  public void showCrossPromo(Activity activity, String placementId, int x, int y, int width, int height) {
    if (SdkStateChecks.isSupported()) {
      LegacySdk.showCrossPromo(activity, placementId, x, y, width, height);
    }
  }

  public void showBannerAd(String placementId, int x, int y, int width, int height) {
    if (SdkStateChecks.isSupported()) {
      LegacySdk.showBannerAd(SdkUtils.getActivity(), placementId, x, y, width, height);
    }
  }

  /**
   * Asks the mediation AdManager, so the answer reflects that layer's cache and does not depend on
   * the isSupported() gate.
   */
  public boolean hasInterstitial(String adTag) {
    return ads.mediation.AdManager.getInstance().hasInterstitial(adTag);
  }

  public void showBannerAt(int position) {
    ads.mediation.AdManager.getInstance().showBannerAt(SdkUtils.getActivity(), position);
  }

  public void showRewardedVideo(String adTag) {
    ads.mediation.AdManager.getInstance().showRewardedVideo(SdkUtils.getActivity(), adTag);
  }

  public void setRewardAdListener(AdEventListener mediatorCallback) {
    ads.mediation.AdManager.getInstance().setRewardAdListener(mediatorCallback);
  }

  public void showInterstitialAd(String adTag) {
    ads.mediation.AdManager.getInstance().showInterstitial(SdkUtils.getActivity(), adTag);
  }

  public void applyVideoConfig(String config) {
    AdConfigRouter.getInstance().applyVideoConfig(config);
  }

  public void addRewardListener(RewardListener callback) {
    SpinOkPlacements.getInstance().setRewardListener(callback);
  }

  public void reportEvent(String placementId) {
    if (SdkStateChecks.isSupported()) {
      LegacySdk.reportEvent(placementId);
    }
  }

  public void showIcon(Activity activity, String placementId, int x, int y, int width, int height) {
    if (SdkStateChecks.isSupported()) {
      LegacySdk.showIcon(activity, placementId, x, y, width, height);
    }
  }

  /**
   * Order matters: the mediation banner is placed in viewCont before LegacySdk.init and the
   * retention checks, and the offer wall is shown last in the same container.
   */
  public void initBanner(Activity activity, ViewGroup viewCont) {
    ads.mediation.AdManager.getInstance().showBannerAd(activity, viewCont);
    if (SdkStateChecks.isSupported()) {
      LegacySdk.init(activity);
    }
    EventTracker.getInstance().checkRetention();
    AnalyticsTracker.getInstance().trackRetention();
    OfferWallSdk.getInstance().showInView(activity, viewCont);
  }

  public boolean hasRewardedVideo(String adTag) {
    return ads.mediation.AdManager.getInstance().hasRewardedVideo(adTag);
  }

  /**
   * Returns false, without asking LegacySdk, when the SDK is not supported.
   */
  public boolean isInteractiveReady(String placementId) {
    if (SdkStateChecks.isSupported()) {
      return LegacySdk.isInteractiveReady(placementId);
    }
    return false;
  }

  public void logPlacementClicked(String key) {
    AdConfigRouter.getInstance().logPlacementClicked(key);
  }

  public void loadIcon(String placementId) {
    if (SdkStateChecks.isSupported()) {
      LegacySdk.loadIcon(placementId);
    }
  }

  /**
   * Spin icons go to SpinOkPlacements and are never gated by isSupported(), unlike loadIcon, which
   * goes through LegacySdk.
   */
  public void loadSpinIcon(String placementId) {
    SpinOkPlacements.getInstance().loadIcon(placementId);
  }

  public void finishOfferWallLoading(String id) {
    OfferWallSdk.getInstance().finishLoading(id);
  }

  public void setOfferWallLoadingState(String id, boolean loading) {
    OfferWallSdk.getInstance().setLoadingState(id, loading);
  }

  public void setNetworkListener(OfferListener listener) {
    OfferWallSdk.getInstance().setListener(listener);
  }

  public void logPlacementShown(String adTag) {
    AdConfigRouter.getInstance().logPlacementShown(adTag);
  }

  public void setSpinPlacement(String placement) {
    SpinOkPlacements.getInstance().setPlacementId(placement);
  }

  public void payoutSpinOrder(String orderId) {
    SpinOkPlacements.getInstance().payoutOrder(orderId);
  }

  public void applyAdArrayConfig(String config) {
    AdConfigRouter.getInstance().applyAdArrayConfig(config);
  }

  /**
   * Despite the Spin name, this opens the offer wall through LegacySdk, so it does nothing when
   * the SDK is unsupported.
   */
  public void openSpinOfferWall(String placementId) {
    if (SdkStateChecks.isSupported()) {
      LegacySdk.openOfferWall(SdkUtils.getActivity(), placementId);
    }
  }

  public void showBannerAt(Activity activity, int position) {
    ads.mediation.AdManager.getInstance().showBannerAt(activity, position);
  }

  public void processConfig(String config) {
    AdConfigRouter.getInstance().processConfig(config);
  }

  public void applyJsonConfig(String config) {
    AdConfigRouter.getInstance().applyJsonConfig(config);
  }

  public void resetPlacement(String placementId) {
    if (SdkStateChecks.isSupported()) {
      LegacySdk.resetPlacement(placementId);
    }
  }

  /**
   * False when unsupported; otherwise LegacySdk decides whether the icon with this id is ready.
   */
  public boolean isIconReady(String id) {
    if (SdkStateChecks.isSupported()) {
      return LegacySdk.isIconReady(id);
    }
    return false;
  }

  public void hideAd(String id) {
    if (SdkStateChecks.isSupported()) {
      LegacySdk.hideAd(id);
    }
  }

  public void setEventListener(EventListener listener) {
    if (SdkStateChecks.isSupported()) {
      LegacySdk.setEventListener(listener);
    }
  }

  public void applyConfigArrays(String config) {
    AdConfigRouter.getInstance().applyConfigArrays(config);
  }

  public void cancelPlacement(String placementId) {
    if (SdkStateChecks.isSupported()) {
      LegacySdk.cancelPlacement(placementId);
    }
  }

  public void removeIcon(String placementId) {
    if (SdkStateChecks.isSupported()) {
      LegacySdk.removeIcon(placementId);
    }
  }

  public void showRewardedVideo(Activity activity, String adTag) {
    ads.mediation.AdManager.getInstance().showRewardedVideo(activity, adTag);
  }

  public void setListener(AdEventListener listener) {
    ads.mediation.AdManager.getInstance().setAdListener(listener);
  }

  public void resumeBanners() {
    ads.mediation.AdManager.getInstance().resumeBanners();
  }

  public void openInteractiveAd(String id) {
    SpinOkPlacements.getInstance().openInteractive(id);
  }

  public void setInterstitialAdListener(AdEventListener mediatorCallback) {
    ads.mediation.AdManager.getInstance().setInterstitialAdListener(mediatorCallback);
  }

  public void showSpinIcon(Activity activity, String placementId, int x, int y, int width, int height) {
    SpinOkPlacements.getInstance().showIcon(activity, placementId, x, y, width, height);
  }

  public void showInterstitial(Activity activity, String adTag) {
    ads.mediation.AdManager.getInstance().showInterstitial(activity, adTag);
  }

  /**
   * Goes to LegacySdk and is gated; payoutSpinOrder instead goes to SpinOkPlacements without a
   * gate.
   */
  public void payoutOrder(String orderId) {
    if (SdkStateChecks.isSupported()) {
      LegacySdk.payoutOrder(orderId);
    }
  }

  public void showBannerAd(Activity activity, String placementId, int x, int y, int width, int height) {
    if (SdkStateChecks.isSupported()) {
      LegacySdk.showBannerAd(activity, placementId, x, y, width, height);
    }
  }

  /**
   * The callback is handed to UrlOpener, not to an ad SDK, despite the method's name.
   */
  public void setInitListener(ResultCallback callback) {
    UrlOpener.getInstance().setCallback(callback);
  }
}
