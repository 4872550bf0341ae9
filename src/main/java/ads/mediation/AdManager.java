/*
 * Keeps one process-wide set of three ad lists (full-screen ads in bannerAds, interstitials and
 * rewarded videos), plus listener objects that route SDK callbacks back into this class.
 * configureAds rebuilds a list from a JSON array, and createAds adds one default SDK ad when that
 * list would otherwise stay empty. The show methods walk a list in order and show the first ready
 * ad, with the list's first plain SDK ad as backup. Running out of ready ads sets a pending flag,
 * which the listeners act on after a close. An empty list sends the call to AdConfigRouter
 * instead.
 */
package ads.mediation;

import ads2.InterstitialAdManager;
import ads2.BannerAdManager;
import ads2.RewardedAdManager;

import ads.limit.AdLifecycleListener;
import ads.limit.BaseAdListener;
import ads.limit.FullScreenAd;
import ads.limit.InterstitialBase;
import ads.limit.RewardedAd;

import ads3.SdkFullScreenAd;
import ads3.InterstitialAdBridge;
import ads3.InterstitialFallbackAd;
import ads3.RewardedVideoFallbackAd;
import ads3.SdkInterstitialAd;
import ads3.SdkRewardedVideoAd;

import ads4.SdkUtils;

import app.device.Tracker;

import strings.StringDecoder;

import ads2.AdEventListener;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdManager {
	/**
	 * Log tag used by configureAds; assigned in the static block before the instance is built.
	 */
	private static String TAG= "";
	/**
	 * Full-screen ads that showBannerAt tries in list order; each one gets defaultListener
	 * attached.
	 */
	private List<FullScreenAd> bannerAds;
	/**
	 * Package-private so RewardedAdListener can write rewardEnabled on every entry.
	 */
	List<InterstitialBase> interstitialAds;
	private List<RewardedAd> rewardedAds;
	private AdLifecycleListener interstitialListener;
	/**
	 * Package-private so the listener classes read it at event time; it also receives reward
	 * events for interstitials whose rewardEnabled flag is set.
	 */
	AdEventListener rewardAdListener;
	/**
	 * Read by DefaultAdListener on each event, so a listener set after the ads are built still
	 * receives their events.
	 */
	AdEventListener generalAdListener;
	private AdEventListener defaultListener;
	private BaseAdListener rewardedListener;
	AdEventListener interstitialAdListener;
	private static final AdManager instance;
	
	/**
	 * Set only by showInterstitial, when the list ran out or the last ad needed loading;
	 * reloadInterstitials acts only while this is true.
	 */
	private boolean interstitialReloadPending = false;
	private boolean rewardedReloadPending = false;

	static {
		TAG = StringDecoder.decode(new byte[] {}, "");
		// Built eagerly at class load, so getInstance never returns null and the constructor runs
		// once.
		instance = new AdManager();
	}
	
	
/**
 * Empties only the list whose type key equals type; an unmatched type leaves all three lists
 * untouched.
 */
private void clearAds(String type) {
  if (StringDecoder.decode(new byte[] {}, "").equals(type)) {
    if (this.bannerAds != null) {
      this.bannerAds.clear();
    }
  } else if (StringDecoder.decode(new byte[] {}, "").equals(type)) {
    if (this.interstitialAds != null) {
      this.interstitialAds.clear();
    }
  } else {
    if (StringDecoder.decode(new byte[] {}, "").equals(type)) {
      if (this.rewardedAds != null) {
        this.rewardedAds.clear();
      }
    }
  }
}

// Adds a default ad of the given type when none is configured
private void createAds(String type) {
  if (StringDecoder.decode(new byte[] {}, "").equals(type)) {
    if (0 == this.bannerAds.size()) {

		SdkFullScreenAd ad = new SdkFullScreenAd(
			SdkUtils.getContext(), 
			StringDecoder.decode(new byte[] {}, "")
		);
		
		// -1 is the value configureAds uses for a missing or zero loop count and interval.
		ad.setMaxLoops(-1);
		ad.setIntervalSeconds(-1);
		ad.setAdListener(defaultListener);
      
		bannerAds.add(ad);
    }
  } 
  
  else if (StringDecoder.decode(new byte[] {}, "").equals(type)) {
    if (0 == this.interstitialAds.size()) {
		SdkInterstitialAd interstitialAd = new SdkInterstitialAd(
			SdkUtils.getContext(),  
			StringDecoder.decode(new byte[] {}, "")
		);
		
		interstitialAd.setMaxLoops(-1);
		interstitialAd.setIntervalSeconds(-1);
		interstitialAd.setListener(interstitialListener);
      
		interstitialAds.add(interstitialAd);
    }
  } else if (StringDecoder.decode(new byte[] {}, "").equals(type)) {
    if (0 == this.rewardedAds.size()) {
		SdkRewardedVideoAd rewardedVideoAd = new SdkRewardedVideoAd(
			SdkUtils.getContext(), 
			StringDecoder.decode(new byte[] {}, "")
		);
		rewardedVideoAd.setMaxLoops(-1);
		rewardedVideoAd.setIntervalSeconds(-1);
		rewardedVideoAd.setListener(rewardedListener);
      
		rewardedAds.add(rewardedVideoAd);
    }
  } 
}

private void initTrackerSdk(Activity activity) {
  InterstitialAdManager.getInstance().init(activity);
}

private void initAdSdk(Activity activity) {
  RewardedAdManager.getInstance().init(activity);
}

/**
 * Called from init on freshly made, empty lists, so each call whose key matches a branch adds that
 * type's single default SDK ad.
 */
private void createAllAds() {
  createAds(StringDecoder.decode(new byte[] {}, ""));
  createAds(StringDecoder.decode(new byte[] {}, ""));
  createAds(StringDecoder.decode(new byte[] {}, ""));
}

/**
 * Clears every interstitial's loop state, but only while the last showInterstitial left the
 * pending flag set; InterstitialAdListener calls it after each close.
 */
final void reloadInterstitials() {
  if (this.interstitialReloadPending) {
    if ((this.interstitialAds != null) && (this.interstitialAds.size() > 0)) {
      for (int i = 0; i < this.interstitialAds.size(); i++)
        this.interstitialAds.get(i).clearLoopState();
    }
  }
}

/**
 * Same as reloadInterstitials for rewarded videos; RewardedAdListener calls it after each close.
 */
final void reloadRewardedVideos() {
  if (this.rewardedReloadPending) {
    if ((this.rewardedAds != null) && (this.rewardedAds.size() > 0)) {
      for (int i = 0; i < this.rewardedAds.size(); i++)
        this.rewardedAds.get(i).clearLoopState();
    }
  }
}

/**
 * Gates the loop-state reset at the end of configureAds; it is evaluated once per list there.
 */
private boolean canLoadAds() {
  return SdkUtils.isNewDayLaunch();
}

public static AdManager getInstance() {
  return instance;
}

/**
 * The lists must exist before init, because createAllAds calls size() on them.
 */
private AdManager() {
  this.bannerAds = new ArrayList();

  this.interstitialAds = new ArrayList();
  this.rewardedAds = new ArrayList();

  init();
}

/**
 * Listeners are built before createAllAds because createAds attaches them to the new ads; in the
 * other order those ads would hold null listeners.
 */
private void init() {
  initRewardedListener();
  initInterstitialListener();
  initEventListener();
  createAllAds();
}

final void trackAdEvent(String eventType, String mediationName, String network,
                        String placement)
{
  // Puts eventType and each non-empty optional field into a nested parameters object, wraps it
  // with one fixed attribute and sends it through Tracker. Any failure is printed and swallowed,
  // so the listener callbacks that call this never see an exception.
  try
  {
    JSONObject attributes = new JSONObject();
    JSONObject parameters = new JSONObject();
    parameters.put(StringDecoder.decode(new byte[] {}, ""), eventType);

    if (!TextUtils.isEmpty(mediationName)) {
      parameters.put(StringDecoder.decode(new byte[] {}, ""), mediationName);
    }

    if (!TextUtils.isEmpty(network)) {
      parameters.put(StringDecoder.decode(new byte[] {}, ""), network);
    }

    if (!TextUtils.isEmpty(placement)) {
      parameters.put(StringDecoder.decode(new byte[] {}, ""), placement);
    }
    
	attributes.put(StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""));
    attributes.put(StringDecoder.decode(new byte[] {}, ""), parameters);

    Tracker.send(StringDecoder.decode(new byte[] {}, ""), attributes);
  }
  catch (Exception e) {
    e.printStackTrace();
  }
}

private void initEventListener() {
  this.defaultListener = new DefaultAdListener(this);
}

private void initRewardedListener()
{
  this.rewardedListener = new RewardedAdListener(this);
}

private void initInterstitialListener() {
  this.interstitialListener = new InterstitialAdListener(this);
}

/**
 * Calls loadAd on each full-screen ad; an empty list does nothing.
 */
public void resumeBanners()
{
  if ((this.bannerAds != null) && (this.bannerAds.size() > 0))
    for (FullScreenAd bannerAd : this.bannerAds)
      bannerAd.loadAd();
}

/**
 * True as soon as any interstitial reports ready for the placement; list order does not matter
 * here, unlike in showInterstitial.
 */
public boolean hasInterstitial(String placement)
{
  boolean isReady = false;

  if ((this.interstitialAds != null) && (this.interstitialAds.size() > 0)) {
    for (InterstitialBase interstitialAd : this.interstitialAds) {
      if (interstitialAd.isReady(placement)) {
        isReady = true;
        break;
      }
    }
  }

  return isReady;
}

/**
 * Same rule as hasInterstitial, using each ad's hasRewardedVideo(placement).
 */
public boolean hasRewardedVideo(String placement)
{
  boolean isReady = false;

  if ((this.rewardedAds != null) && (this.rewardedAds.size() > 0)) {
    for (RewardedAd rewardedAd : this.rewardedAds) {
      if (rewardedAd.hasRewardedVideo(placement)) {
        isReady = true;
        break;
      }
    }
  }

  return isReady;
}

public void showInterstitial(Activity activity, String placement)
{
  if ((this.interstitialAds != null) && (this.interstitialAds.size() > 0)) {
    int adsCount = this.interstitialAds.size();

    boolean isShowned = false;
    boolean needReload = false;
    SdkInterstitialAd defaultAd = null;

    // A single ad is shown without a readiness check, and the pending reload flag ends false.
    if (1 != adsCount) {
      // defaultAd becomes the first SdkInterstitialAd in the list, or stays null.
      for (int i = 0; i < adsCount; i++) {
        InterstitialBase interstitialAd = this.interstitialAds.get(i);

        if ((interstitialAd instanceof SdkInterstitialAd)) {
          defaultAd = (SdkInterstitialAd)interstitialAd;
          break;
        }
      }

      // Shows the first ready ad; the default ad stands in when none is ready
      for (int i = 0; i < adsCount; i++) {
        InterstitialBase interstitialAd = this.interstitialAds.get(i);

        // Fallback ads must be ready in general and also for this placement. If only the general
        // check passes, the default ad is shown instead, or the loop moves on when there is none.
        if ((interstitialAd instanceof InterstitialFallbackAd))
        {
          if (interstitialAd.isReady()) {
            if (interstitialAd.isReady(placement)) {
              // needsLoad matters only when the shown ad is the last one, since nothing after it
              // can be tried next time.
              if ((interstitialAd.needsLoad()) && 
                (i == adsCount - 1)) {
                needReload = true;
              }

              interstitialAd.show(activity, placement);
            }
            else {
              if (defaultAd == null) {
                continue;
              }
              defaultAd.show(activity, placement);
            }
            isShowned = true;
            break;
          }if ((i == adsCount - 1) && 
            (defaultAd != null)) {
            // Reached only when the last ad is not ready. Example: with [fallback F not ready, SDK
            // ad D not ready], defaultAd is D, F is passed over at i=0, and at i=1 D is shown
            // anyway and the list is marked for reload.
            defaultAd.show(activity, placement);
            needReload = true;
            isShowned = true;
            break;
          }
        }
        else
        {
          if (interstitialAd.isReady()) {
            if ((interstitialAd.needsLoad()) && 
              (i == adsCount - 1)) {
              needReload = true;
            }

            interstitialAd.show(activity, placement);
            isShowned = true;
            break;
          }

          if ((i == adsCount - 1) && 
            (defaultAd != null)) {
            defaultAd.show(activity, placement);
            needReload = true;
            isShowned = true;
            break;
          }

        }

        // Reached on the last index when nothing was shown and no default ad exists, so running
        // out of the list still marks it for reload; a continue at the last index skips this.
        if (i == adsCount - 1) {
          needReload = true;
        }
      }
    }
    else {
      InterstitialBase interstitialAd = this.interstitialAds.get(0);
      interstitialAd.show(activity, placement);
    }

    if ((!isShowned) && (defaultAd != null)) {
      defaultAd.show(activity, placement);
    }

    // The flag reflects only this call: it is cleared first, then set again, with every ad's loop
    // state cleared, when needReload was raised.
    this.interstitialReloadPending = false;

    if (needReload) {
      this.interstitialReloadPending = true;
      if ((this.interstitialAds != null) && (this.interstitialAds.size() > 0))
        for (InterstitialBase interstitialAd : this.interstitialAds)
          interstitialAd.clearLoopState();
    }
  }
  else {
    // An empty list hands the request to AdConfigRouter.
    AdConfigRouter.getInstance().showInterstitialWithActivity(activity, placement);
  }
}

/**
 * Mirrors showInterstitial. The first SdkRewardedVideoAd is the default, and
 * RewardedVideoFallbackAd entries must also have a video for the placement. Running out of the
 * list sets rewardedReloadPending, which RewardedAdListener acts on after a close.
 */
public void showRewardedVideo(Activity activity, String placement)
{
  if ((this.rewardedAds != null) && (this.rewardedAds.size() > 0)) {
    SdkRewardedVideoAd defaultAd = null;
    int adsCount = this.rewardedAds.size();

    boolean isShowned = false;
    boolean needReload = false;
    if (1 != adsCount) {
      for (int i = 0; i < adsCount; i++) {
        RewardedAd rewardedAd = this.rewardedAds.get(i);

        if ((rewardedAd instanceof SdkRewardedVideoAd)) {
          defaultAd = (SdkRewardedVideoAd)rewardedAd;
          break;
        }
      }

      for (int i = 0; i < adsCount; i++) {
        RewardedAd rewardedAd = this.rewardedAds.get(i);

        if ((rewardedAd instanceof RewardedVideoFallbackAd))
        {
          if (rewardedAd.isReady()) {
            if (rewardedAd.hasRewardedVideo(placement)) {
              if ((rewardedAd.needsLoad()) && 
                (i == adsCount - 1)) {
                needReload = true;
              }

              rewardedAd.show(activity, placement);
            }
            else {
              if (defaultAd == null) {
                continue;
              }
              defaultAd.show(activity, placement);
            }

            isShowned = true;
            break;
          }if ((i == adsCount - 1) && 
            (defaultAd != null)) {
            defaultAd.show(activity, placement);
            needReload = true;
            isShowned = true;
            break;
          }
        }
        else
        {
          if (rewardedAd.isReady()) {
            if ((rewardedAd.needsLoad()) && 
              (i == adsCount - 1)) {
              needReload = true;
            }

            rewardedAd.show(activity, placement);
            isShowned = true;
            break;
          }

          if ((i == adsCount - 1) && 
            (defaultAd != null)) {
            defaultAd.show(activity, placement);
            needReload = true;
            isShowned = true;
            break;
          }

        }

        if (i == adsCount - 1) {
          needReload = true;
        }

      }

    }
    else
    {
      // A single ad is shown without a readiness check.
      RewardedAd rewardedAd = this.rewardedAds.get(0);
      rewardedAd.show(activity, placement);
    }

    if ((!isShowned) && (defaultAd != null)) {
      defaultAd.show(activity, placement);
    }

    this.rewardedReloadPending = false;

    if (needReload) {
      this.rewardedReloadPending = true;

      if ((this.rewardedAds != null) && (this.rewardedAds.size() > 0))
        for (RewardedAd rewardedAd : this.rewardedAds)
          rewardedAd.clearLoopState();
    }
  }
  else
  {
    // An empty list hands the request to AdConfigRouter.showAdWithFallback.
    AdConfigRouter.getInstance().showAdWithFallback(activity, placement);
  }
}

/**
 * Initialises the two SDK managers before the banner view is attached to the container.
 */
private void initAndShowBanner(Activity activity, ViewGroup adContainer) {
	initTrackerSdk(activity);
	initAdSdk(activity);
	attachBannerView(activity, adContainer);
}

private void attachBannerView(Activity activity, ViewGroup adContainer) {
	BannerAdManager.getInstance().initialize(activity, adContainer);
}

public void setInterstitialAdListener(AdEventListener listener)
{
  this.interstitialAdListener = listener;
}

public void setRewardAdListener(AdEventListener listener)
{
  this.rewardAdListener = listener;
}

/**
 * With several ads, shows the first one reporting isReady at the given position.
 */
public void showBannerAt(Activity context, int position) {
  if ((this.bannerAds != null) && (this.bannerAds.size() > 0)) {
    int count = this.bannerAds.size();
    FullScreenAd fallbackAd = null;

    if (1 != count) {
      for (int i = 0; i < count; i++) {
        if ((this.bannerAds.get(i) instanceof SdkFullScreenAd)) {
          fallbackAd = this.bannerAds.get(i);
          break;
        }
      }

      for (int i = 0; i < count; i++) {
        FullScreenAd showedAd;
        if (this.bannerAds.get(i).isReady()) {
          showedAd = this.bannerAds.get(i);
          showedAd.show(context, position);
          break;
        }if (i == count - 1) {
          // Only after the last ad also failed isReady: every ad's loop state is cleared, and
          // fallbackAd (the first SdkFullScreenAd) is shown if there is one; otherwise nothing is
          // shown.
          for (FullScreenAd ad : this.bannerAds) {
            ad.clearLoopState();
          }

          if (fallbackAd != null)
            fallbackAd.show(context, position);
        }
      }
    }
    else
    {
      // A single ad is shown without a readiness check.
      FullScreenAd singleAd = this.bannerAds.get(0);
      singleAd.show(context, position);
    }
  }
  else {
    // An empty list passes the position to AdConfigRouter.
    AdConfigRouter.getInstance().setBannerPosition(context, position);
  }
}

public void configureAds(JSONArray adsData, String adType)
{
  if ((null != adsData) && (adsData.length() > 0)) {
    // Clearing happens only for a non-empty array; a null or empty array keeps the current list
    // and goes straight to createAds and the reset below.
    clearAds(adType);

    for (int i = 0; i < adsData.length(); i++) {
      JSONObject item = adsData.optJSONObject(i);

      try {
        int loopsCount = -1;
        int intervalTime = -1;
        int maxShow = -1;
        String adUnit = null;

        Object obj = item.opt(StringDecoder.decode(new byte[] {}, ""));
        if (null != obj) {
          try {
            // Parsing through double accepts 3, "3" and "3.5" (giving 3); an unparsable value
            // leaves -1.
            loopsCount = (int)Double.parseDouble(obj.toString());
          }
          catch (Exception e) {
            loopsCount = -1;
          }
        }

        obj = item.opt(StringDecoder.decode(new byte[] {}, ""));
        if (null != obj) {
          try {
            intervalTime = (int)Double.parseDouble(obj.toString());
          }
          catch (Exception e) {
            intervalTime = -1;
          }
        }

        obj = item.opt(StringDecoder.decode(new byte[] {}, ""));
        if (obj != null) {
          try {
            maxShow = (int)Double.parseDouble(obj.toString());
          }
          catch (Exception e) {
            maxShow = -1;
          }
        }

        // A non-string value throws ClassCastException here, as a null item does earlier; the
        // catch then only adds a default ad if the list is still empty, and entries added before
        // stay.
        adUnit = (String)item.opt(StringDecoder.decode(new byte[] {}, ""));

        // A zero loop count or interval is treated as unset (-1); maxShow keeps 0.
        if (0 == loopsCount) {
          loopsCount = -1;
        }

        if (0 == intervalTime) {
          intervalTime = -1;
        }

        if (StringDecoder.decode(new byte[] {}, "").equals(adType)) {
          FullScreenAd fullResAd;
          // One specific unit value selects InterstitialAdBridge. Any other value, null included,
          // gives an SdkFullScreenAd, which showBannerAt then uses as its fallback.
          if (StringDecoder.decode(new byte[] {}, "").equals(adUnit)) {
            fullResAd = new InterstitialAdBridge(SdkUtils.getContext(), adUnit);
          }
          else {
            fullResAd = new SdkFullScreenAd(SdkUtils.getContext(), adUnit);
          }
          fullResAd.setMaxLoops(loopsCount);
          fullResAd.setIntervalSeconds(intervalTime);
          fullResAd.setAdListener(this.defaultListener);

          this.bannerAds.add(fullResAd);
        }
        else if (StringDecoder.decode(new byte[] {}, "").equals(adType)) {
          InterstitialBase interstitialAd;
          // A matching unit value gives an InterstitialFallbackAd, the only interstitial kind that
          // receives maxShow.
          if (StringDecoder.decode(new byte[] {}, "").equals(adUnit))
          {
            interstitialAd = new InterstitialFallbackAd(SdkUtils.getContext(), adUnit);

            interstitialAd.setMaxShowCount(maxShow);
          }
          else {
            interstitialAd = new SdkInterstitialAd(SdkUtils.getContext(), adUnit);
          }

          interstitialAd.setMaxLoops(loopsCount);
          interstitialAd.setIntervalSeconds(intervalTime);
          interstitialAd.setListener(this.interstitialListener);

          this.interstitialAds.add(interstitialAd);
        }
        else if (StringDecoder.decode(new byte[] {}, "").equals(adType)) {
          RewardedAd videoAd;
          // A matching unit value gives a RewardedVideoFallbackAd, the only rewarded kind that
          // receives maxShow.
          if (StringDecoder.decode(new byte[] {}, "").equals(adUnit))
          {
            videoAd = new RewardedVideoFallbackAd(SdkUtils.getContext(), adUnit);

            videoAd.setMaxShowCount(maxShow);
          }
          else {
            videoAd = new SdkRewardedVideoAd(SdkUtils.getContext(), adUnit);
          }

          videoAd.setMaxLoops(loopsCount);
          videoAd.setIntervalSeconds(intervalTime);
          videoAd.setListener(this.rewardedListener);

          this.rewardedAds.add(videoAd);
        }

        Log.v(TAG, StringDecoder.decode(new byte[] {}, "") + adType + StringDecoder.decode(new byte[] {}, "") + adUnit + StringDecoder.decode(new byte[] {}, "") + loopsCount + StringDecoder.decode(new byte[] {}, "") + intervalTime);
      }
      catch (Exception e)
      {
        createAds(adType);
      }

    }

  }

  // When adType matches a branch and nothing was added, one default SDK ad is created, so that
  // list is not left empty.
  createAds(adType);

  // While canLoadAds holds, every ad in all three lists gets resetLoopState, not just the list
  // configured by this call.
  if (canLoadAds()) {
    if ((this.bannerAds != null) && (this.bannerAds.size() > 0)) {
      for (int i = 0; i < this.bannerAds.size(); i++) {
        this.bannerAds.get(i).resetLoopState();
      }
    }
  }

  if (canLoadAds()) {
    if ((this.interstitialAds != null) && (this.interstitialAds.size() > 0)) {
      for (int i = 0; i < this.interstitialAds.size(); i++) {
        this.interstitialAds.get(i).resetLoopState();
      }
    }
  }

  if (canLoadAds()) {
    if ((this.rewardedAds != null) && (this.rewardedAds.size() > 0))
      for (int i = 0; i < this.rewardedAds.size(); i++)
        this.rewardedAds.get(i).resetLoopState();
  }
}

/**
 * AdConfigRouter is set up before this class's own SDK init and banner attachment.
 */
public void showBannerAd(Activity activity, ViewGroup adContainer)
{
  AdConfigRouter.getInstance().initAds(activity, adContainer);
  initAndShowBanner(activity, adContainer);
}

/**
 * Stored for DefaultAdListener, which reads it on each event.
 */
public void setAdListener(AdEventListener listener) {
  this.generalAdListener = listener;
}
}
