/*
 * Wraps one rewarded video unit and one interactive ad placement behind a lazily created
 * singleton. initialize stores the application context, the debug flag and the rewarded unit id,
 * then starts the SDK. init records the activity that later popups anchor to. loadRewardedAd,
 * hideAd and showAd act only once the package-visible enabled flag is true. The adLoading and
 * adShowing flags, with a delayed main-thread task, keep at most one rewarded load in flight.
 * Interactive ads are drawn in an InteractiveAdView inside one reused PopupWindow, either a shared
 * view or one view per placement depending on useAdViewMap.
 */
package ads;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.fenreria.sdk.core.FenreRiaSdk;
import com.fenreria.sdk.core.SdkConfiguration;
import com.fenreria.sdk.interactive.InteractiveAdView;
import com.fenreria.sdk.rewardedvideo.RewardedVideoAd;

import java.util.HashMap;
import java.util.Map;

import ads.core.AdDisplayer;
import ads.core.AdInteractionListener;
import app.device.Tracker;
import strings.StringDecoder;

public class FenreriaManager {
   static String TAG = StringDecoder.decode(new byte[0], "");
   /**
    * getInstance creates this on first use without locking, and every caller then shares the same
    * object.
    */
   private static FenreriaManager instance = null;
   private PopupWindow popupWindow;
   private RewardedVideoAd rewardedVideoAd;
   /**
    * The package-visible fields (rewardedListener, enabled, adShowing, adLoading, the two
    * listeners and mHandler) are the state this class shares with other classes in its package.
    */
   RewardedAdCallback rewardedListener;
   private Context mContext;
   boolean enabled = false;
   private boolean debuggable = false;
   private InteractiveAdView interactiveAdView = null;
   private Map<String, InteractiveAdView> adViewMap = null;
   private boolean useAdViewMap = false;
   /**
    * Starts at 15 and is replaced by 10dp converted to pixels when initialize calls
    * configureViews.
    */
   private int marginPx = 15;
   private Activity mActivity = null;
   AdDisplayer adEventListener = null;
   private Activity currentActivity = null;
   AdInteractionListener interactiveEventListener = null;
   private String unitId = null;
   /**
    * If either adShowing or adLoading is true, loadRewardedAd returns without loading.
    */
   boolean adShowing = false;
   boolean adLoading = false;
   /**
    * Bound to the main looper, so the delayed reset runs on the UI thread whichever thread
    * scheduled it.
    */
   final Handler mHandler = new Handler(Looper.getMainLooper());
   /**
    * Created once and reused, so cancelLoading can remove the same instance that loadRewardedAd
    * posted.
    */
   private Runnable runnable = new ResetLoadingFlagTask(this);

   private FenreriaManager() {
   }

   private void setUnitId(String unitId) {
      this.unitId = unitId;
   }

   /**
    * Loads only when several conditions all hold: enabled is set, unitId is non-empty and differs
    * from the decoded reserved value, no load or show is in progress, and a network is available.
    * It then marks loading and starts the load. showRewardedAdIfReady calls this when no ad is
    * ready.
    */
   final void loadRewardedAd() {
      if (this.enabled) {
         if (!TextUtils.isEmpty(this.unitId) && !TextUtils.equals(this.unitId, StringDecoder.decode(new byte[0], ""))) {
            if (this.adLoading) {
               return;
            }

            if (!isNetworkAvailable(this.mContext)) {
               return;
            }

            if (this.adShowing) {
               return;
            }

            // The ad object and its listener adapter are built once for the first unitId and
            // reused for later loads, so changing unitId afterwards does not replace them.
            if (this.rewardedVideoAd == null) {
               this.rewardedVideoAd = RewardedVideoAd.getInstance(this.unitId);
               this.rewardedVideoAd.setRewardedVideoListener(new RewardedListenerAdapter(this));
            }

            this.adShowing = false;
            this.adLoading = true;
            this.rewardedVideoAd.loadAd();
            // clear the loading flag if no load callback arrives in time
            this.mHandler.postDelayed(this.runnable, 8000L);
            this.log(TAG, StringDecoder.decode(new byte[]{}, ""));
         }
      }
   }

   private boolean isDebuggable(Context context) {
      boolean debug;
      // Bit 2 of ApplicationInfo.flags is FLAG_DEBUGGABLE, so log output follows the build's
      // debuggable setting.
      if ((context.getApplicationInfo().flags & 2) != 0) {
         debug = true;
      } else {
         debug = false;
      }

      return debug;
   }

   private int dip2px(Context context, float dp) {
      // Adding 0.5 before truncating rounds to the nearest pixel. Density 1.5 with 10dp gives
      // 15.5, stored as 15. Density 2.625 gives 26.75, stored as 26.
      return (int)(context.getResources().getDisplayMetrics().density * dp + 0.5F);
   }

   private Activity getActivity() {
      return this.mActivity;
   }

   public static FenreriaManager getInstance() {
      if (instance == null) {
         instance = new FenreriaManager();
      }

      return instance;
   }

   @TargetApi(21)
   private static boolean isNetworkAvailable(Context context) {
      try {
         // Any failure in this block, including a null context, is caught below and reported as no
         // network.
         ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(StringDecoder.decode(new byte[]{}, ""));
         if (connectivityManager == null) {
            return false;
         } else {
            // The active network must exist and be available before the per-network scan;
            // otherwise the result is false at once.
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo == null) {
               return false;
            } else if (!activeNetworkInfo.isAvailable()) {
               return false;
            } else {
               // From API 21 each Network is inspected. Older releases use getAllNetworkInfo and
               // accept any connected entry.
               if (Build.VERSION.SDK_INT >= 21) {
                  Network[] networks = connectivityManager.getAllNetworks();

                  // any connected network other than a VPN counts
                  for(int i = 0; i < networks.length; ++i) {
                     NetworkInfo networkInfo = connectivityManager.getNetworkInfo(networks[i]);
                     if (networkInfo != null && networkInfo.getType() != 17 && networkInfo.getState().equals(NetworkInfo.State.CONNECTED)) {
                        return true;
                     }
                  }
               } else {
                  NetworkInfo[] allNetworkInfo = connectivityManager.getAllNetworkInfo();
                  if (allNetworkInfo == null) {
                     return false;
                  }

                  for(int i = 0; i < allNetworkInfo.length; ++i) {
                     if (allNetworkInfo[i].isConnected()) {
                        return true;
                     }
                  }
               }

               // Reached when no network qualified, for example when the only connected network is
               // of the excluded type.
               return false;
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
         return false;
      }
   }

   /**
    * False when no ad object exists yet, that is, before any loadRewardedAd call got past its
    * checks.
    */
   private boolean isRewardedReady() {
      RewardedVideoAd ad = this.rewardedVideoAd;
      boolean ready;
      if (ad != null && ad.isReady()) {
         ready = true;
      } else {
         ready = false;
      }

      return ready;
   }

   /**
    * Clears the loading flag and drops the pending timeout task. It is package-visible so that
    * classes in this package can end a load early.
    */
   final void cancelLoading() {
      try {
         this.adLoading = false;
         this.mHandler.removeCallbacks(this.runnable);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   final void log(String tag, String message) {
      if (this.debuggable) {
         Log.v(tag, message);
      }

   }

   /**
    * useMap chooses between the per-placement view map and the single shared view for showAd,
    * hideAd and isAdShowing.
    */
   private void configureViews(boolean useMap) {
      this.useAdViewMap = useMap;
      this.marginPx = this.dip2px(this.mContext, 10.0F);
   }

   /**
    * Does nothing while disabled. In map mode the placement's view is set to View.GONE (8) and the
    * popup stays. Otherwise the whole popup is dismissed, whichever placement was passed.
    */
   public void hideAd(String placement) {
      Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + placement);

      try {
         if (!this.enabled) {
            return;
         }

         if (this.useAdViewMap) {
            if (this.adViewMap != null && this.adViewMap.containsKey(placement)) {
               this.adViewMap.get(placement).setVisibility(8);
            }
         } else if (this.popupWindow != null) {
            this.popupWindow.dismiss();
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * In map mode it reports the shared popup's state only for placements that have a view in the
    * map. An unknown placement or a missing popup gives false.
    */
   public boolean isAdShowing(String placement) {
      try {
         if (this.useAdViewMap) {
            if (this.adViewMap != null && this.adViewMap.containsKey(placement) && this.popupWindow != null) {
               return this.popupWindow.isShowing();
            }
         } else if (this.popupWindow != null) {
            return this.popupWindow.isShowing();
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      return false;
   }

   public boolean isEnabled() {
      return this.enabled;
   }

   /**
    * Shows only an ad that is already ready; otherwise the call does nothing and starts no load.
    */
   public void showRewardedAd() {
      if (this.isRewardedReady()) {
         this.rewardedVideoAd.show();
      }

   }

   /**
    * Does not show the ad itself. True means an ad is ready for showRewardedAd; false means a load
    * was requested, subject to loadRewardedAd's checks.
    */
   public boolean showRewardedAdIfReady() {
      if (this.isRewardedReady()) {
         return true;
      } else {
         this.loadRewardedAd();
         return false;
      }
   }

   public Activity getCurrentActivity() {
      return this.currentActivity;
   }

   /**
    * Sets both the stored activity and the one popups anchor to. Call this before the first
    * showAd, because showPopup reads currentActivity before showAd updates it.
    */
   public void init(Activity activity) {
      this.mActivity = activity;
      this.currentActivity = activity;
   }

   /**
    * Keeps one InteractiveAdView per placement, created with its listener on first request and
    * reused after; a hidden view is made visible again before showAd.
    */
   private void showInView(Activity activity, String placement, int width, int height, int x, int y, boolean flag, boolean autoShow) {
      if (this.adViewMap == null) {
         this.adViewMap = new HashMap<>();
      }

      InteractiveAdView view = null;
      if (this.adViewMap.containsKey(placement)) {
         view = this.adViewMap.get(placement);
      }

      if (view == null) {
         view = new InteractiveAdView(activity);
         this.adViewMap.put(placement, view);
         // The handler captures the arguments of the first call for this placement, so later calls
         // with other sizes or positions keep the original values in it.
         view.setAdListener(new InteractiveAdHandler(this, autoShow, activity, placement, width, height, x, y));
      }

      if (view.getVisibility() != View.VISIBLE) {
         view.setVisibility(View.VISIBLE);
      }

      view.showAd(width, height, false, placement);
      this.showPopup(view, width, height, x, y);
      // Updated only after showPopup, so the popup for this call uses the activity recorded
      // earlier.
      this.currentActivity = activity;
   }

   /**
    * Uses a single view for all placements; like showInView, its listener captures the first
    * call's arguments.
    */
   private void showInteractiveAd(Activity activity, String placement, int width, int height, int x, int y, boolean flag, boolean autoShow) {
      if (this.interactiveAdView == null) {
         this.interactiveAdView = new InteractiveAdView(activity);
         this.interactiveAdView.setAdListener(new InteractiveAdHandlerAlt(this, autoShow, activity, placement, width, height, x, y));
      }

      if (this.interactiveAdView.getVisibility() != View.VISIBLE) {
         this.interactiveAdView.setVisibility(View.VISIBLE);
      }

      this.interactiveAdView.showAd(width, height, false, placement);
      this.showPopup(this.interactiveAdView, width, height, x, y);
      this.currentActivity = activity;
   }

   /**
    * The context and debug flag are stored either way. An empty or reserved app key only logs and
    * leaves unitId unset, so loadRewardedAd stays a no-op.
    */
   public void initialize(Application application, String appKey, String appSecret, String rewardedUnitId) {
      this.mContext = application;
      this.debuggable = this.isDebuggable(application);
      if (!TextUtils.isEmpty(appKey) && !TextUtils.equals(appKey, StringDecoder.decode(new byte[0], ""))) {
         this.setUnitId(rewardedUnitId);
         this.configureViews(false);
         // SdkInitCallback is given this manager, and the initialization result is handled there.
         FenreRiaSdk.initialize(application, (new SdkConfiguration.Builder()).appKey(appKey).appSecret(appSecret).build(), new SdkInitCallback(this));
      } else {
         Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
      }

   }

   /**
    * Returns silently if there is no view, no current activity, or the activity is finishing. The
    * PopupWindow is built once with the activity current at that moment and reused for later
    * activities.
    */
   private void showPopup(View view, int width, int height, int x, int y) {
      if (view != null) {
         if (this.currentActivity != null) {
            if (!this.currentActivity.isFinishing()) {
               if (this.popupWindow == null) {
                  this.popupWindow = new PopupWindow(this.currentActivity);
               }

               ViewGroup content = (ViewGroup)this.getCurrentActivity().findViewById(android.R.id.content);
               // The popup gets a transparent background and does not take focus or handle outside
               // touches.
               this.popupWindow.setBackgroundDrawable(new ColorDrawable(0));
               this.popupWindow.setWidth(width);
               this.popupWindow.setHeight(height);
               this.popupWindow.setContentView(view);
               this.popupWindow.setFocusable(false);
               this.popupWindow.setOutsideTouchable(false);
               // When the popup is already showing, its size and content are updated but it is not
               // moved to the new x and y.
               if (this.popupWindow != null && !this.popupWindow.isShowing()) {
                  // Anchored to the content root at top-start, with x and y as pixel offsets from
                  // that corner.
                  this.popupWindow.showAtLocation(content, Gravity.TOP | Gravity.START, x, y);
               }

            }
         }
      }
   }

   public void setInteractiveEventListener(AdInteractionListener listener) {
      this.interactiveEventListener = listener;
   }

   /**
    * Ignored for a null or finishing activity and while disabled. Exceptions from creating or
    * showing views are printed and swallowed.
    */
   public void showAd(Activity activity, String placement, int width, int height, int x, int y, boolean flag, boolean autoShow) {
      if (activity != null) {
         if (!activity.isFinishing()) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + placement + " " + width + " " + height + " " + x + " " + y);

            try {
               if (!this.enabled) {
                  return;
               }

               if (this.useAdViewMap) {
                  this.showInView(activity, placement, width, height, x, y, flag, autoShow);
               } else {
                  this.showInteractiveAd(activity, placement, width, height, x, y, flag, autoShow);
               }
            } catch (Exception e) {
               e.printStackTrace();
            }

         }
      }
   }

   public void setRewardedListener(RewardedAdCallback listener) {
      this.rewardedListener = listener;
   }

   public void setAdEventListener(AdDisplayer listener) {
      this.adEventListener = listener;
   }

   /**
    * Passes all ten values unchanged to Tracker.recordPurchaseDetailed.
    */
   final void reportEvent(String arg1, String arg2, String arg3, String arg4, String arg5, double value, String arg7, String arg8, String arg9, String arg10) {
      Tracker.recordPurchaseDetailed(arg1, arg2, arg3, arg4, arg5, value, arg7, arg8, arg9, arg10);
   }
}
