/*
 * Keeps one shared banner ad and shows it in a PopupWindow that does not take focus, placed over
 * an activity's content view. initialize stores the activity, starts a load and sizes the banner
 * from the screen. showBanner moves the banner view into a popup on the given activity, rebuilds
 * the popup when the activity changes and starts auto-refresh. destroy recycles the ad, starts a
 * new load while a host activity is recorded, and dismisses the popup. withUnitId stores a new id
 * and posts a task to the app handler.
 */
package ads2;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import R.AppContextHolder;
import ads.max.BannerAd;
import strings.StringDecoder;

public class BannerAdManager {

    /**
     * Static, so the one loaded banner stays while activities change; loadAd creates a new one
     * only while this is null, and destroy clears it.
     */
    private static BannerAd bannerAd;
    private static String TAG = "";
    private int width;
    private int height;
    private int topMargin;

    private static final BannerAdManager INSTANCE;
    private ViewGroup container = null;
    private Activity activity = null;
    AdEventListener adListener = null;

    private Activity hostActivity = null;
    private PopupWindow bannerPopup = null;

    private String unitId = "";

    /**
     * Cleared at the start of each load; while it is true, the next showBanner call tears the ad
     * down instead of showing it.
     */
    boolean loadFailed = false;

    private BannerAdManager() {

    }

    static {
        TAG = StringDecoder.decode(new byte[]{}, "");
        INSTANCE = new BannerAdManager();
    }

    public static BannerAdManager getInstance() {
        return INSTANCE;
    }

    /**
     * Checks only that a host activity was recorded, not that it is still running.
     */
    private boolean isAvailable() {
        return hostActivity != null;
    }

    private void loadAd() {
        // Each guard logs and returns before bannerAd is touched, so a bad unit id or a dead
        // activity leaves any existing ad in place.
        if (TextUtils.isEmpty(unitId)) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        if (TextUtils.equals(unitId, StringDecoder.decode(new byte[]{}, ""))) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }

        if (activity == null || activity.isFinishing()) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }

        loadFailed = false;

        // Only one banner exists at a time; once destroy nulls the field, the next call builds a
        // fresh BannerAd with a listener that wraps this manager.
        if (bannerAd != null) return;
        bannerAd = new BannerAd(unitId, activity);
        bannerAd.setListener(new BannerAdManagerListener(this));
        bannerAd.loadAd();
    }

    private int getDimensionOffset(Context context) {
        // getIdentifier returns 0 when no resource matches, so the offset falls back to 0 pixels.
        int resourceId = context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        return resourceId > 0 ? context.getResources().getDimensionPixelOffset(resourceId) : 0;
    }

    private void createPopupWindow() {
        if (hostActivity == null || hostActivity.isFinishing()) return;
        bannerPopup = new PopupWindow(hostActivity);
        bannerPopup.setWidth(width);
        bannerPopup.setHeight(height);
        // With no focus and a transparent background, key input stays with the activity beneath
        // the popup.
        bannerPopup.setFocusable(false);
        bannerPopup.setOutsideTouchable(false);
        bannerPopup.setBackgroundDrawable(new ColorDrawable(0));
        // Uses the banner's current view as content, so that view must first be detached from any
        // old parent.
        bannerPopup.setContentView(bannerAd.getView());
    }

    private void detachBannerView() {
        if (bannerAd == null) return;
        // An Android view can have only one parent, so the banner view must leave its old popup or
        // container before it can be set as content elsewhere.
        if (!isAvailable() || bannerAd.getView().getParent() == null) return;
        ViewGroup vg = (ViewGroup) bannerAd.getView().getParent();
        View view = bannerAd.getView();
        vg.removeView(view);
    }

    public void destroy() {
        // Detaching before recycling, then nulling bannerAd before loadAd, lets loadAd's null
        // guard pass so it builds a replacement ad.
        detachBannerView();
        if (bannerAd != null) bannerAd.recycle();
        bannerAd = null;

        if (isAvailable()) {
            loadAd();
        }

        // The popup is dismissed even while a new ad may be loading; showBanner builds a fresh
        // popup for it.
        if (bannerPopup == null) return;
        bannerPopup.dismiss();
        bannerPopup = null;
    }

    public BannerAdManager withUnitId(String unitId) {
        if (TextUtils.isEmpty(unitId)) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            return this;
        } else if (TextUtils.equals(unitId, this.unitId)) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            return this;
        }

        this.unitId = unitId;
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));

        // The new id is stored now, but the task is posted to the shared handler and runs later on
        // that handler's thread.
        AppContextHolder.getHandler().post(new BannerHostDestroyTask(this));
        return this;
    }

    public void showBanner(Activity activity, int position) {
        // A failed load is not shown: destroy discards it and starts a new load when a host
        // activity exists.
        if (loadFailed) {
            destroy();
            return;
        }

        if (activity == null || activity.isFinishing() || bannerAd == null || !isAvailable() || bannerAd.getView() == null)
            return;
        // Example: the popup is showing on activity A. A call with A detaches nothing, rebuilds
        // nothing and only restarts auto-refresh. A call with B detaches the view, dismisses A's
        // popup and builds a new popup on B.
        if (bannerPopup == null || !bannerPopup.isShowing() || activity.hashCode() != hostActivity.hashCode())
            detachBannerView();

        if (activity.hashCode() != hostActivity.hashCode() && bannerPopup != null) {
            bannerPopup.dismiss();
            bannerPopup = null;
        }
        hostActivity = activity;

        if (bannerPopup == null) {
            createPopupWindow();
        }

        if (!bannerPopup.isShowing()) {
            ViewGroup root = hostActivity.findViewById(android.R.id.content);
            // Position 2 pins the banner to the top (y = 0). Any other value offsets it by the
            // looked-up dimension plus topMargin, e.g. 1920 - 168 = 1752 px on a 1080x1920 screen,
            // which puts it at the bottom.
            bannerPopup.showAtLocation(root, Gravity.TOP, 0, (position == 2) ? 0 : (getDimensionOffset(activity) + topMargin));
        }
        bannerAd.startAutoRefresh();
    }

    /**
     * Unlike withUnitId, this only stores the id and posts no task.
     */
    public BannerAdManager setUnitId(String unitId) {
        this.unitId = unitId;
        return this;
    }

    public void initialize(Activity activity, ViewGroup root) {
        this.activity = activity;
        hostActivity = activity;
        container = root;
        loadAd();
        // The banner is 6.4 times as wide as it is high: a screen 1080 px wide gives 1080 / 6.4 =
        // 168.75, truncated to 168 px. These sizes are set after loadAd, which does not use them.
        width = activity.getResources().getDisplayMetrics().widthPixels;
        height = (int) (width / 6.4f);
        topMargin = activity.getResources().getDisplayMetrics().heightPixels - height;
    }

    public BannerAdManager setAdListener(AdEventListener adListener) {
        this.adListener = adListener;
        return this;
    }

}
