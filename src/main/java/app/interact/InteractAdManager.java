/*
 * Lazily created singleton that starts the ad SDK, loads one interactive ad per placement and
 * shows the returned view in a single reused PopupWindow over the current activity. initSdk must
 * succeed first, because InitListener sets the initialized flag that showInteractAd checks.
 * showInteractAd then starts a load, and EntranceAdListener calls showPopup back with the geometry
 * it captured. The listeners reach the package-private fields initialized, loading, popupListener
 * and adEventListener directly.
 */
package app.interact;

import android.app.Activity;
import android.app.Application;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.maticoo.sdk.InitConfiguration;
import com.maticoo.sdk.ad.interact.InteractAd;
import com.maticoo.sdk.core.MaticooAds;

import java.util.HashMap;
import java.util.Map;

import ads.core.AdDisplayer;
import ads.core.AdInteractionListener;
import strings.StringDecoder;

public class InteractAdManager {
    static private InteractAdManager instance;
    AdInteractionListener adEventListener;
    private Map<String, InteractAd> adCache;
    static private String TAG;
    private Activity currentActivity;
    private Activity mActivity;
    boolean initialized = false;// set once the Maticoo SDK reports a successful init
    AdDisplayer popupListener;
    private PopupWindow popupWindow;
    boolean loading = false;// true while an ad request is in flight
    static {
        TAG = StringDecoder.decode(new byte[]{}, "");
    }

    private InteractAdManager(){}


    /**
     * Returns without showing when the view is null or the current activity is missing or
     * finishing.
     */
    final void showPopup(View expressADViews,int width, int height, int left,int top) {
        if (expressADViews==null) return;
        if (currentActivity==null||currentActivity.isFinishing()) return;
        // The window is created once, with the activity current at the first show, and is reused
        // by later calls.
        if (popupWindow == null) popupWindow = new PopupWindow(currentActivity);

        // The popup is anchored to the activity's content view, so left and top are offsets inside
        // that content area.
        ViewGroup decoreView = (ViewGroup) getCurrentActivity().findViewById(android.R.id.content);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Width and height are passed straight to PopupWindow, which takes pixels.
        popupWindow.setWidth(width);
        popupWindow.setHeight(height);
        popupWindow.setContentView(expressADViews);

        // Not focusable, so the popup does not take key input away from the activity behind it.
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);

        // positioned from the top-left corner of the activity content
        if (popupWindow!=null&&!popupWindow.isShowing())
            popupWindow.showAtLocation(decoreView, Gravity.START | Gravity.TOP,  left,  top);
    }

    /**
     * currentActivity is updated after the load starts, and showPopup reads it in the ready
     * callback.
     */
    private void rememberAndLoad(Activity activity,String s,int w,int h,int x,int y) {
        loadInteractAd(activity,s,w,h,x,y);
        currentActivity = activity;
    }


    /**
     * A cached ad gets a fresh listener on each request so the new geometry and activity are used,
     * but it keeps the activity it was built with.
     */
    private void loadInteractAd(Activity activity, String placementId, int width,int height,int left,int top) {
        if (adCache==null)adCache=new HashMap<>();
        if(adCache.containsKey(placementId)){
            InteractAd ad=adCache.get(placementId);
            if(ad!=null) {
                ad.setAdListener(new EntranceAdListener(this,width,height,left,top,activity,placementId));
                loading = true;
                ad.loadAd();
            }
        }else {
            InteractAd interactAd = new InteractAd(activity, placementId);
            interactAd.setAdListener(new EntranceAdListener(this,width,height,left,top,activity,placementId));
            loading = true;
            interactAd.loadAd();
            // Stored only after loadAd starts, keyed by placement id, so each placement gets one
            // InteractAd.
            adCache.put(placementId,interactAd);
        }
    }

    /**
     * Creates the instance on the first call and returns that same object afterwards.
     */
    public static InteractAdManager getInstance() {
        if (null == instance) instance = new InteractAdManager();
        return instance;
    }

    /**
     * Does nothing until init succeeds; any exception from dismiss is printed and swallowed.
     */
    public void hidePopup(String global) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        try{
            if(!initialized)return;
            if(popupWindow!=null){
                popupWindow.dismiss();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Returns false when the SDK is not initialized, no popup was created yet, or an exception
     * occurs.
     */
    public boolean isPopupShowing(String global) {
        try{
            if(!initialized)return false;
            if(popupWindow!=null){return popupWindow.isShowing();}
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    public Activity getCurrentActivity(){
        return currentActivity;
    }

    /**
     * Stores the activity even when it is null; only the log line is skipped.
     */
    public void init(Activity activity) {
        if (activity!=null)
            Log.d(TAG, StringDecoder.decode(new byte[]{}, "") + activity.getClass().getSimpleName());
        mActivity = activity;
        currentActivity = activity;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void setAdEventListener(AdInteractionListener interactiveAdListener2) {
        adEventListener=interactiveAdListener2;
    }

    /**
     * Returns silently when the activity is null or finishing, the SDK is not initialized, or a
     * load is pending. loading is cleared only by the ready or failed callback, so a request that
     * never calls back blocks later ones.
     */
    public void showInteractAd(Activity activity, String placementId, int width,int height,int left,int top) {
        if (activity==null||activity.isFinishing()) return;
        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + placementId+" "+width+" "+height+" "+left+" "+top);
        try{
            if(!initialized)return;
            if (loading)return;// a request is already pending
            rememberAndLoad(activity,placementId,width,height,left,top);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void initSdk(Application app, String appId) {
        // With an empty appId, or one equal to a decoded constant, the SDK is not initialized and
        // initialized stays false.
        if(TextUtils.isEmpty(appId)||TextUtils.equals(appId,StringDecoder.decode(new byte[]{},"")))Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        else MaticooAds.init(new InitConfiguration.Builder()
                .appKey(appId)
                .logEnable(true).build(), new InitListener(this));
    }

    public void setPopupListener(AdDisplayer l) {
        popupListener=l;
    }
}
