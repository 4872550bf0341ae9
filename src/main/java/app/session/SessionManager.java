/*
 * Eager singleton that keeps the last login result in memory and exposes its token, uid, link and
 * extras, with defaults when no session is held. On save, it also writes the access token to
 * encrypted preferences, but only when no value is stored yet. Before any login, getInfoId reads
 * back that stored value.
 */
package app.session;

import app.model.Session;

import android.text.TextUtils;

import com.unity3d.sdk.core.SdkInitializer;
import com.unity3d.sdk.core.AppRuntime;

import app.device2.AppUtils;

import strings.StringDecoder;

public class SessionManager {
    private static SessionManager INSTANCE = new SessionManager();
    private Session.LoginResult sessionInfo;
    public SessionManager(){
    }
    public static SessionManager getInstance(){return INSTANCE;}
    public void saveSession(Session.LoginResult s){
        try{
            // Assigned before the preference work, so the session is kept even if storing the
            // token throws.
            sessionInfo=s;
            String aid=AppUtils.getEncryptedPref(AppRuntime.getContext(), StringDecoder.decode(new byte[]{},""),"");
            // The first stored token is kept; later logins with another token do not overwrite it.
            if(TextUtils.isEmpty(aid)){// only stored when nothing was saved before
                AppUtils.saveEncryptedPref(AppRuntime.getContext(), StringDecoder.decode(new byte[]{},""),s.info.accessToken);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Returns "" for the token and 0 for the uid until saveSession has run.
     */
    public String getToken(){return sessionInfo!=null?getSession().token:"";}

    public long getUid(){return sessionInfo!=null?getSession().uid:0;}
    public Session.Link getExtraInfo(){
        return sessionInfo!=null&&sessionInfo.link!=null?sessionInfo.link:null;
    }
    public String getInfoId(){// falls back to the stored value before a session exists
        return sessionInfo!=null? sessionInfo.info.accessToken:AppUtils.getEncryptedPref(AppRuntime.getContext(), StringDecoder.decode(new byte[]{},""),"");
    }

    public String getJsonExtra() {
        // Extras are serialized with the shared Gson instance.
        return sessionInfo!=null&&sessionInfo.extras!=null?SdkInitializer.getGson().toJson(sessionInfo.extras):StringDecoder.decode(new byte[]{},"");
    }

    public Session.LoginResult getSession(){
        return sessionInfo;
    }
}
