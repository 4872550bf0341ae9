/*
 * Singleton that decides whether a feature is enabled for the user, combining server info, a
 * stored boolean and remote flags. applyInfo merges each new info, reports the state and, when it
 * changes, notifies AdDelegate. On a change it also pushes a network-optimization config keyed by
 * uid, or clears it. Before any info arrives, isEnabled uses the stored flag, and refreshEnabled
 * reports that value. lastEnabled, reported and enabledCache carry state between calls.
 */
package app.session;

import app.core.Preferences;
import app.model.Session;

import app.device.Tracker;

import android.text.TextUtils;
import android.util.Log;

import com.unity3d.sdk.core.SdkStateChecks;
import com.unity3d.sdk.core.SdkInitializer;
import com.unity3d.sdk.core.AppRuntime;
import com.unity3d.sdk.core.netopt.netopt.NetOptCtrl;

import app.config.RemoteFlags;
import app.analytics.EventTimer;
import app.adjust.AdjustHelper;

import org.json.JSONObject;

import ads6.AdDelegate;
import ads6.AdSession;

import strings.StringDecoder;

public class UserInfoManager {
    public String sourceId;
    private static String TAG;static{TAG=StringDecoder.decode(new byte[]{},"");}
    private boolean reported=false;
    public Session.Info info=null;
    private static final UserInfoManager INSTANCE = new UserInfoManager();
    /**
     * Starts false, so a first info with enabled=true counts as a change.
     */
    public boolean lastEnabled =false;
    /**
     * Set when isEnabled read true from preferences before any info arrived.
     */
    private boolean enabledCache=false;
    public static UserInfoManager getInstance(){return INSTANCE;}
    /**
     * Null or empty ids are ignored and do not reach AdDelegate.
     */
    public void setSourceId(String s){
        if(!TextUtils.isEmpty(s)){
            sourceId=s;
            Log.v(TAG,StringDecoder.decode(new byte[]{},"")+s);
            AdDelegate.getInstance().onRewardGranted(s);
        }
    }
    public void applyInfo(Session.Info in,JSONObject resp){
        // The first info is kept as given; later ones are merged into it with the raw response.
        if(info==null)info=in;else info.applyFrom(in,resp);
        if(info==null)return;
        Tracker.sendTracked(StringDecoder.decode(new byte[]{},""),info.enabled? StringDecoder.decode(new byte[]{},""):StringDecoder.decode(new byte[]{},""),true);
        if(info.enabled!= lastEnabled){// state changed since the last update
            if (SdkStateChecks.isTargetModeSupported()) {
                // Switching to enabled with a config available sends it as JSON; any other change
                // sends an empty config for the uid.
                if (info.enabled && NetOptConfig.getInstance().getNetOptConfig() != null) {
                    NetOptCtrl.getInstance().setNetOptConfig(SdkInitializer.getGson().toJson(NetOptConfig.getInstance().getNetOptConfig()), "" + SessionManager.getInstance().getUid());
                } else {
                    Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                    NetOptCtrl.getInstance().setNetOptConfig("", "" + SessionManager.getInstance().getUid());
                }
            }
            Tracker.sendTracked(StringDecoder.decode(new byte[]{},""),info.enabled? StringDecoder.decode(new byte[]{},""):StringDecoder.decode(new byte[]{},""),true);
            AdDelegate.getInstance().onConnectionChanged(info.enabled);
            Preferences.putBoolean(AppRuntime.getContext(), StringDecoder.decode(new byte[]{},""), info.enabled);
        }else{
            // Example: the stored flag read true earlier, then the first info says disabled. There
            // is no change from lastEnabled=false, but the disabled state is still reported once.
            if(!lastEnabled&&!reported&&enabledCache){
                Tracker.sendTracked(StringDecoder.decode(new byte[]{},""),info.enabled? StringDecoder.decode(new byte[]{},""):StringDecoder.decode(new byte[]{},""),true);
                AdDelegate.getInstance().onConnectionChanged(info.enabled);
            }
            // While disabled and unchanged, the empty config is sent again on every call.
            if (!info.enabled&&SdkStateChecks.isTargetModeSupported()) {
                Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                NetOptCtrl.getInstance().setNetOptConfig("", "" + SessionManager.getInstance().getUid());
            }
        }
        lastEnabled =info.enabled;
        // The stored flag is written on the first call even when the state did not change.
        if(!reported){// first info received: persist the flag once
            Preferences.putBoolean(AppRuntime.getContext(), StringDecoder.decode(new byte[]{},""), info.enabled);
            reported=true;
        }
        if(isEnabled())EventTimer.logMessage(AppRuntime.getContext(), StringDecoder.decode(new byte[]{},""),StringDecoder.decode(new byte[]{},""));
    }

    public String getSourceId(){
        return sourceId;
    }

    public float getRatio(){
        // Always 100, whatever the info says.
        return 100f;
    }
    public boolean isEnabled(){
        boolean enabled=true;
        if(info!=null){
            // True unless both lastEnabled and info.enabled are false, so a previous true keeps it
            // enabled for one more read.
            enabled=!(!lastEnabled&&!info.enabled);
        }else {
            // When remote flags are unavailable and no info exists, the last applied state is
            // returned, which is false before any applyInfo.
            if(!RemoteFlags.getInstance().isAvailable())enabled=lastEnabled;
            else{// no info yet: read the stored flag, defaulting to whether an id was saved
                boolean hasDeviceId=hasDeviceId();
                // With no stored value, the default is true only when a saved network string is
                // non-empty.
                enabled=Preferences.getBoolean(AppRuntime.getContext(),StringDecoder.decode(new byte[]{},""),hasDeviceId);
                if(enabled)enabledCache=true;
            }
        }
        return enabled;
    }
    private boolean hasDeviceId(){
        String aid=AdjustHelper.getSavedNetwork();
        Log.v(TAG, StringDecoder.decode(new byte[]{}, "")+aid);
        return !TextUtils.isEmpty(aid);
    }
    public void refreshEnabled() {
        // Runs only before any info has been applied and while AdSession is enabled.
        if(info==null&& AdSession.getInstance().enabled){
            boolean b=isEnabled();
            Tracker.sendTracked(StringDecoder.decode(new byte[]{},""),b? StringDecoder.decode(new byte[]{},""):StringDecoder.decode(new byte[]{},""),true);
            AdDelegate.getInstance().onConnectionChanged(b);
        }
    }
}
