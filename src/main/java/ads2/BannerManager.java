/*
 * Shows a single banner ad in a PopupWindow placed over an activity's content view. attach stores
 * the activity, starts the first load and sizes the banner to the screen width at a 6.4:1 ratio.
 * showBanner then puts the popup at the top or bottom and starts auto refresh. The BannerAd is
 * static, and destroy both recycles it and, while an activity is known, loads a fresh one, so
 * destroy also acts as a reload. When loadFailed is set, the next showBanner destroys and reloads
 * instead of showing.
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

import ads.max.BannerAd;
import R.AppContextHolder;
import strings.StringDecoder;

public class BannerManager {
    private static final BannerManager INSTANCE;
    private static String TAG = "";
    /**
     * Static, so every use of the manager shares the one banner until destroy clears it.
     */
    private static BannerAd bannerAd;
    private PopupWindow popupWindow = null;
    private Activity activity = null;
    AdEventListener adListener = null;
    private int width;
    private int height;
    private int topMargin;
    private Activity currentActivity = null;
    private String unitId = "";
    /**
     * When true, the next showBanner call destroys and reloads instead of showing.
     */
    boolean loadFailed = false;

    private BannerManager() {


    }


    public static BannerManager getInstance() {
        return INSTANCE;
    }

    private boolean isAvailable() {
        return currentActivity != null;
    }

    /**
     * Returns without loading when the unit id is empty or equals the decoded value, or when the
     * activity from attach is null or finishing. An existing bannerAd is kept, so a new one is
     * built only after destroy nulls it.
     */
    private void loadAd() {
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
        // Cleared before the existing-ad check, so a destroy-and-reload started by showBanner
        // resets the flag whenever it reaches this point.
        loadFailed = false;
        if (bannerAd != null) {
            return;


        }
        bannerAd = new BannerAd(unitId, activity);
        bannerAd.setListener(new BannerManagerListener(this));
        bannerAd.loadAd();
    }

    // Looks up a dimension resource by name; 0 if it does not exist
    private int getResourceOffset(Context context) {
        int resId = context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        int result = 0;
        if (resId > 0) {
            result = context.getResources().getDimensionPixelOffset(resId);
        }
        return result;
    }


    /**
     * The popup takes the size computed in attach. It is neither focusable nor outside-touchable,
     * so keys and outside touches stay with the activity. It needs a non-null bannerAd, which
     * showBanner checks first; if the activity is finishing, popupWindow stays null.
     */
    private void createPopupWindow() {
        if (currentActivity == null || currentActivity.isFinishing()) {
            return;
        }
        popupWindow = new PopupWindow(currentActivity);
        popupWindow.setWidth(width);
        popupWindow.setHeight(height);
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setContentView(bannerAd.getView());
    }

    /**
     * Detaches the banner view from its current parent, because Android does not allow adding a
     * view that already has a parent to a new window.
     */
    private void removeBannerFromParent() {
        if (bannerAd != null && isAvailable()) {
            if (bannerAd.getView().getParent() != null) {
                View view = bannerAd.getView();
                //从父View中移除子View
                ((ViewGroup) (bannerAd.getView().getParent())).removeView(view);
            }
        }
    }

    /**
     * The view is detached before recycling. Once the field is nulled, loadAd can build a fresh
     * BannerAd while an activity is known, and any popup is dismissed last.
     */
    public void destroy() {
        removeBannerFromParent();
        if (bannerAd != null) {
            bannerAd.recycle();
        }
        bannerAd = null;
        if (isAvailable()) {
            loadAd();


        }
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    public BannerManager setUnitIdAndReload(String unitId) {
        if (TextUtils.isEmpty(unitId)) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            return this;
        }
        if (TextUtils.equals(unitId, this.unitId)) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            return this;
        }
        this.unitId = unitId;
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        // Destroy is posted to the shared handler rather than run here; when it runs, its loadAd
        // call builds the banner for the new unit id.
        AppContextHolder.getHandler().post(new BannerManagerDestroyTask(this));
        return this;
    }

    public void showBanner(Activity activity, int position) {


        if (loadFailed) {
            destroy();
            return;
        }
        if (activity == null || activity.isFinishing() || bannerAd == null) {
            return;


        }
        if (!isAvailable() || bannerAd.getView() == null) {
            return;


        }
        // The banner is detached unless it is already showing in this same activity's popup, so it
        // can be re-parented into a new popup.
        if (popupWindow == null || !popupWindow.isShowing() || activity.hashCode() != currentActivity.hashCode()) {
            removeBannerFromParent();
        }
        // Activities are compared by hashCode; a different activity means the old popup belongs to
        // another window, so it is dropped and rebuilt below.
        if (activity.hashCode() != currentActivity.hashCode() && popupWindow != null) {
            //接收当前页面跟原有的不一致
            popupWindow.dismiss();
            popupWindow = null;
        }
        currentActivity = activity;
        if (popupWindow == null) {
            createPopupWindow();
        }
        if (!popupWindow.isShowing()) {
            ViewGroup decorRoot = (ViewGroup) currentActivity.findViewById(android.R.id.content);
            // Position 2 puts the banner at y offset 0, and any other value uses topMargin plus
            // the resource offset. For example, a 1080x1920 screen gives height 168 and topMargin
            // 1752, so with no resource found the banner sits flush with the bottom.
            popupWindow.showAtLocation(decorRoot, Gravity.TOP, 0, position == 2 ? 0 : topMargin + getResourceOffset(activity));
        }

        // Auto refresh is started on every call that gets this far, including when the popup was
        // already showing.
        bannerAd.startAutoRefresh();

    }

    public BannerManager setUnitId(String unitId) {

        this.unitId = unitId;
        return this;
    }


    /**
     * Sets both the loading activity and the display activity. Loading starts before the size is
     * computed, and that size is only read later when the popup is built.
     */
    public void attach(Activity activity, ViewGroup anchorViewGroup) {
        this.activity = activity;
        currentActivity = activity;
        loadAd();
        width = activity.getResources().getDisplayMetrics().widthPixels;
        // The banner keeps a 6.4:1 ratio after truncation, for example 720 px wide gives 112 px
        // high.
        height = (int) (width / 6.4f);
        // Offsetting by the full display height minus the banner height puts the banner's bottom
        // edge at the bottom of the display metrics.
        topMargin = activity.getResources().getDisplayMetrics().heightPixels - height;
    }


    public BannerManager setAdListener(AdEventListener adListener) {
        this.adListener = adListener;
        return this;
    }

    static {
        TAG = StringDecoder.decode(new byte[]{}, "");
        INSTANCE = new BannerManager();
    }

}
