/*
 * Lazily created singleton that wraps the OkSpin SDK. init(Application, String) starts the SDK
 * once and registers a listener adapter, and init(Activity) records the host activity; later calls
 * check, load and open icons and the interactive unit. Icon views returned by the SDK are cached
 * per id and shown in one shared PopupWindow anchored to the activity's content root. Tracker's
 * user id is pushed to the SDK lazily and only once. A placement set as current is also added to
 * the block set that isAllowed consults, and stored G-Space orders can be reported back through
 * payoutOrder.
 */
package ads.spin;

import app.device.Tracker;

import strings.StringDecoder;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.spin.ok.gp.OkSpin;
import com.spin.ok.gp.model.GSpaceReward;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ads.core.AdInteractionListener;

public class SpinManager {

    /**
     * Package-visible so PayoutCallbackAdapter logs under the same tag.
     */
    static String TAG = StringDecoder.decode(new byte[]{}, "");
    private static SpinManager instance = null;
    /**
     * Holds the p_mediation flag of the most recent showIcon call that got past the enabled and
     * activity checks.
     */
    boolean mediation;
    /**
     * Gates logDebug; set from the app's FLAG_DEBUGGABLE bit in init(Application, String).
     */
    private boolean debuggable = false;
    /**
     * Nothing in this class sets it true, yet loadIcon and showIcon return early while it is
     * false; package access lets other classes of the package switch it on.
     */
    boolean enabled = false;
    /**
     * Ids for which isAllowed returns false; filled by addBlocked and setPlacementId and never
     * cleared.
     */
    private Set<String> blockedIds = new HashSet<>();
    private Map<String, SpinListener> listeners = new HashMap<>();
    /**
     * Placement used by isCurrentInteractiveReady and openCurrentInteractive; stays empty until
     * setPlacementId accepts a value.
     */
    private String placementId = "";
    /**
     * Set by init(Activity) and then overwritten with the activity passed to each showIcon that
     * displays a view.
     */
    private Activity currentActivity = null;
    /**
     * Set only by init(Activity); showIcon anchors the popup to this activity's content root and
     * returns early while it is null.
     */
    private Activity mActivity = null;
    /**
     * One popup shared by all icon ids, so at most one icon is on screen; created on the first
     * showIcon that obtains a view.
     */
    private PopupWindow popupWindow = null;
    /**
     * Becomes true once a non-empty uid has been handed to the SDK; from then on syncUserId does
     * nothing.
     */
    private boolean userIdSet = false;
    /**
     * Package-visible so other classes of the package, such as the SDK listener adapter, can
     * forward events to it.
     */
    SpinListener listener = null;
    AdInteractionListener interactiveCallback = null;
    SpinListener secondaryListener = null;
    /**
     * Orders searched by payoutOrder; while this is null, payoutOrder does nothing.
     */
    List<GSpaceReward.GSpaceOrder> gSpaceOrders = null;
    /**
     * Icon views by id, so repeated showIcon calls reuse the SDK's view instead of asking for a
     * new one; entries leave only through removeIcon.
     */
    private Map<String, View> views = new HashMap<>();

    public static SpinManager getInstance() {
        if (instance == null) {
            instance = new SpinManager();
        }
        return instance;
    }

    private SpinManager() {
    }

    private boolean isDebuggable(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    final boolean isAllowed(String s) {
        return !this.blockedIds.contains(s);
    }

    /**
     * Retries on every call until Tracker returns a non-empty uid; an empty or null uid leaves
     * userIdSet false so the next load or show tries again.
     */
    private void syncUserId() {
        if (userIdSet) {
            return;
        }
        String uid = Tracker.getUid();
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        OkSpin.setUserId(uid);
        userIdSet = true;
    }


    private int dip2px(Context ctx, float dpValue) {
        float scale = ctx.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10dp at density 2.75 gives
        // 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5F);
    }

    private Activity getActivity() {
        return mActivity;
    }

    /**
     * Returns true only if the active network is available and, on API 21 or later, some network
     * is CONNECTED; older releases accept any connected entry. Any exception yields false.
     */
    @TargetApi(21)
    private static boolean isNetworkConnected(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, ""));
            if (cm == null) {
                return false;
            }
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            if (netInfo == null) {
                return false;
            }
            if (!netInfo.isAvailable()) {
                return false;
            }
            if (Build.VERSION.SDK_INT >= 21) {
                Network[] networks = cm.getAllNetworks();
                for (Network network : networks) {
                    NetworkInfo info = cm.getNetworkInfo(network);
                    if (info != null) {
                        // VPN networks are skipped, so a VPN alone does not count as connectivity.
                        if (info.getType() == ConnectivityManager.TYPE_VPN) {
                            continue;
                        }
                        if (!info.getState().equals(NetworkInfo.State.CONNECTED)) {
                            continue;
                        }
                        return true;
                    }
                }
            } else {
                NetworkInfo[] networkInfos = cm.getAllNetworkInfo();
                if (networkInfos == null) {
                    return false;
                }
                for (NetworkInfo info : networkInfos) {
                    if (info.isConnected()) {
                        return true;
                    }
                }
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    final void logDebug(String p_s1, String p_s2) {
        if (this.debuggable) {
            Log.v(p_s1, p_s2);
        }
    }

    public void removeIcon(String p_s) {
        // Drops the cached view for this id and detaches it from its parent. It then dismisses the
        // shared popup whichever id it was showing, so removing any id hides the icon currently on
        // screen.
        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + p_s);
        try {
            View v = views.remove(p_s);
            if (v != null) {
                if (v.getParent() != null) {
                    ((ViewGroup) (v.getParent())).removeView(v);
                }
            }

            if (popupWindow != null) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * False for unknown ids; it reflects only the view's own visibility flag, not whether the
     * popup is showing.
     */
    public boolean isIconVisible(String p_s) {
        try {
            View v = views.get(p_s);
            if (v != null) {
                return v.getVisibility() == View.VISIBLE;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean isCurrentInteractiveReady() {
        try {
            // Uses placementId, which is empty until setPlacementId succeeds; SDK exceptions are
            // printed and reported as not ready.
            boolean ret = OkSpin.isInteractiveReady(placementId);
            Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + placementId + StringDecoder.decode(new byte[]{}, "") + ret);
            return ret;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void setInteractiveCallback(AdInteractionListener callback) {
        interactiveCallback = callback;
    }

    public void openCurrentInteractive() {
        try {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + placementId + StringDecoder.decode(new byte[]{}, ""));
            OkSpin.openInteractive(placementId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void addBlocked(final Set<String> blocked) {
        // Null or empty sets are ignored; ids accumulate across calls.
        if (blocked != null && !blocked.isEmpty()) {
            blockedIds.addAll(blocked);
        }

    }

    /**
     * @param p_application application
     * @param p_appKey      appKey
     */
    public void init(final Application p_application, final String p_appKey) {
        // Empty keys and keys equal to one fixed string are rejected with a log line, leaving the
        // SDK uninitialised.
        if (TextUtils.isEmpty(p_appKey) || TextUtils.equals(p_appKey, StringDecoder.decode(new byte[]{}, ""))) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }

        this.debuggable = this.isDebuggable(p_application);

        // A second init call neither re-initialises the SDK nor replaces its listener, though
        // debuggable is still refreshed.
        if (!OkSpin.isInit()) {
            OkSpin.initSDK(p_appKey);
            OkSpin.setListener(new SpinListenerAdapter(this));
        }

        this.syncUserId();

    }

    /* isIconReady
     * 检查对应广告位icon是否缓存，可展示
     */
    public boolean isIconReady(String p_s) {
        // Unlike loadIcon, this neither checks enabled nor syncs the user id.
        boolean ret = OkSpin.isIconReady(p_s);
        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + p_s + " " + ret);
        return ret;
    }


    /* isInteractiveReady
     * 检查对应广告位插屏是否缓存，可展示
     */
    public boolean isInteractiveReady(String p_s) {
        syncUserId();
        return OkSpin.isInteractiveReady(p_s);
    }


    /**
     * Returns this for chaining. An empty or rejected value keeps the previous placement, and an
     * accepted one is also blocked, so isAllowed(placement) turns false afterwards.
     */
    public SpinManager setPlacementId(final String placement) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + placement);
        if (TextUtils.isEmpty(placement) || TextUtils.equals(StringDecoder.decode(new byte[]{}, ""), placement)) {
            return this;
        }
        placementId = placement;
        blockedIds.add(placement);
        return this;
    }

    /**
     * Reports only the first stored order whose id equals p_order_id, wrapped in a one-element
     * list. Unknown ids and a null or empty list do nothing, and exceptions are printed and
     * dropped.
     */
    public void payoutOrder(final String p_order_id) {
        try {
            if ((gSpaceOrders != null)) {
                if (!(gSpaceOrders.size() > 0)) {
                    return;
                }
                for (int i = 0; i < gSpaceOrders.size(); i++) {
                    if (TextUtils.equals(p_order_id, gSpaceOrders.get(i).getOrderId())) {
                        List<GSpaceReward.GSpaceOrder> list = new ArrayList<>();
                        list.add(gSpaceOrders.get(i));
                        OkSpin.notifyGSPubTaskPayout(list, new PayoutCallbackAdapter(this));
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadIcon(String placement) {

        if (!this.enabled) {
            return;
        }
        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + placement);
        this.syncUserId();
        OkSpin.loadIcon(placement);
    }

    public void openOfferWall(Activity context, String p_s1) {
        try {
            // Each SDK call has its own try, so a failure to open the interactive unit still lets
            // G-Space open for the same id.
            OkSpin.openInteractive(p_s1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            OkSpin.openGSpace(p_s1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns silently unless enabled is true and init(Activity) has run. Width, height and
     * offsets go to the PopupWindow unchanged, so they are pixels measured from the top-start
     * corner of the content root.
     */
    public void showIcon(Activity p_activity, String p_id, int p_width, int p_height, int p_x, int p_y, boolean p_mediation) {
        if (!this.enabled) {
            return;
        }
        this.syncUserId();
        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + p_id + " " + p_width + " " + p_height + " " + p_x + " " + p_y);

        try {
            if (this.getActivity() == null) {
                return;
            }

            this.mediation = p_mediation;

            View v = views.get(p_id);

            if (v == null) {
                v = OkSpin.showIcon(p_id);
                if (v != null) {
                    views.put(p_id, v);
                }
            }

            if (v != null) {
                if (popupWindow == null) {
                    // Built with the first activity that shows an icon and reused for later ones,
                    // even from other activities.
                    popupWindow = new PopupWindow(p_activity);
                }

                ViewGroup vRoot = (ViewGroup) (this.getActivity().findViewById(android.R.id.content));
                popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                popupWindow.setWidth(p_width);
                popupWindow.setHeight(p_height);
                popupWindow.setContentView(v);
                popupWindow.setFocusable(false);
                popupWindow.setOutsideTouchable(false);
                currentActivity = p_activity;

                // An already showing popup gets the new size and content but is not repositioned,
                // so new p_x and p_y values are not applied.
                if (popupWindow != null) {
                    if (!popupWindow.isShowing()) {
                        popupWindow.showAtLocation(vRoot, Gravity.TOP | Gravity.START, p_x, p_y);

                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setListener(SpinListener l) {
        this.listener = l;
    }


    private void putListener(String placementId, SpinListener l) {
        listeners.put(placementId, l);
    }

    public void init(final Activity activity) {
        // Must precede showIcon, which returns early while mActivity is null.
        mActivity = activity;
        currentActivity = activity;
    }


    /**
     * sendEvent
     *
     * @param p_bundle
     * @param p_main
     * @param p_sub
     * @param p_sub1
     * @param p_sub2
     * @param p_value
     * @param p_currency
     */
    final void sendEvent(final String p_bundle,
                         final String p_main,
                         final String p_sub,
                         final String p_sub1,
                         final String p_sub2,
                         final double p_value,
                         final String p_currency,
                         final String p_item_id,
                         final String p_order_id,
                         final String p_network) {
        // Forwards every argument to Tracker unchanged.
        Tracker.recordPurchaseDetailed(p_bundle,
                p_main,
                p_sub,
                p_sub1,
                p_sub2,
                p_value,
                p_currency,
                p_item_id,
                p_order_id,
                p_network);
    }

    public void setSecondaryListener(SpinListener secondaryListener) {
        this.secondaryListener = secondaryListener;
    }

}
