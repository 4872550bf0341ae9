/*
 * Keeps the single hosting Activity and session flags, and fans activity lifecycle, permission and
 * result events out to SdkFacade, the net-opt controller and the result dispatcher. start must run
 * first for the delegate side: it records the activity, registers the ad callback target with
 * AdDelegate, sets the started flag that AdDelegate.restorePendingState checks, and attaches the
 * banner host. The lifecycle methods work on the activity passed to them, and net-opt forwarding
 * happens only when SdkStateChecks.isTargetModeSupported returns true.
 */
package ads6;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;

import app.device2.ViewHelper;
import app.facade.SdkFacade;
import com.unity3d.sdk.core.SdkStateChecks;
import com.unity3d.sdk.core.AppRuntime;
import com.unity3d.sdk.core.netopt.netopt.NetOptCtrl;
import strings.StringDecoder;
import dispatch.ActivityResultDispatcher;
import host.BannerHost;

/**
 * Holds the current activity and session state and forwards activity lifecycle events
 */
public class AdSession {
    public Activity activity = null;
    /**
     * Set only by start and never cleared here; AdDelegate uses it to decide whether pending
     * callbacks can be replayed.
     */
    public boolean started = false;
    /**
     * Guards the one-time view attachment in onActivityResumed.
     */
    private boolean viewsInitialized = false;
    public boolean enabled = false;
    public String sessionId = "";

    private static AdSession INSTANCE = new AdSession();

    private AdSession(){
    }

    public static AdSession getInstance(){
        return INSTANCE;
    }

    //getters setter method
    public String getSessionId(){
        return sessionId;
    }

    /**
     * Calling this again replaces the stored activity and callback target and calls the banner
     * host's attach again.
     */
    public void start(final Activity activity, AdCallback api, ViewGroup bannerAdGroup){
        AppRuntime.setCurrentActivity( activity);
        SdkFacade.getInstance().start( activity);
        AdDelegate.getInstance().setApi( api);
        this.activity = activity;
        started = true;

        BannerHost.getInstance().attach( activity, bannerAdGroup);
    }

    public Activity getActivity(){
        return activity;
    }

    public void setSessionId(String sessionId){
        this.sessionId = sessionId;
    }

    // Activity's lifecycle data handling
    public void onActivityResumed( Activity activity){
        // AppRuntime.enabledFlag is true while an activity is resumed and cleared again in
        // onActivityPaused.
        AppRuntime.enabledFlag = true;
        Log.v(StringDecoder.decode(((new byte[]{})),("")), StringDecoder.decode(((new byte[]{})),("")) + activity.getClass().getSimpleName());

        // attach views to the content view only once
        if (!viewsInitialized) {
            try {
                ViewHelper.getInstance().attach( activity, (ViewGroup)(activity.getWindow().getDecorView().findViewById(android.R.id.content)));
            } catch(Exception e) {
                e.printStackTrace();
            }
            // The flag is set even when attach throws, so a failed attachment is not retried on
            // later resumes.
            viewsInitialized=true;
        }

        SdkFacade.getInstance().onActivityResumed( activity);
        if ( SdkStateChecks.isTargetModeSupported()) {
            NetOptCtrl.getInstance().onActivityResumed( activity);
        }
    }

    public void onActivityCreated(Activity activity, Bundle savedInstanceState){
        SdkFacade.getInstance().onActivityCreated( activity, savedInstanceState);
    }

    public void onActivityStarted(Activity activity){
        if ( SdkStateChecks.isTargetModeSupported()) {
            NetOptCtrl.getInstance().onActivityStarted( activity);
        }
    }
    public void onActivityStopped(Activity activity){
    }
    public void onActivityDestroyed(Activity activity){
        SdkFacade.getInstance().onActivityDestroyed( activity);
        if ( SdkStateChecks.isTargetModeSupported()) {
            NetOptCtrl.getInstance().onActivityDestroyed( activity);
        }
    }
    public void onActivityPaused(Activity activity){
        AppRuntime.enabledFlag=false;
        SdkFacade.getInstance().onActivityPaused( activity);
    }

    public void onRequestPermissionsResult( int requestCode, String permissions[], int[] results) {
        ActivityResultDispatcher.getInstance().onRequestPermissionsResult( requestCode, permissions, results);
    }

    /**
     * The net-opt controller, when supported, sees the result before the general dispatcher.
     */
    public void onActivityResult( Activity activity, int requestCode, int resultCode, Intent data) {
        if ( SdkStateChecks.isTargetModeSupported()) {
            NetOptCtrl.getInstance().onActivityResult( activity, requestCode, resultCode, data);
        }
        ActivityResultDispatcher.getInstance().onActivityResult( activity, requestCode, resultCode, data);
    }

    public interface EventListener {
        void onEvent(String key, String info);
    }
}
