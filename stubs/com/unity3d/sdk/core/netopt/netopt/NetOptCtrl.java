// Stand-in for the NetOpt network-optimisation library (outside code, not in the first commit): called members only.
// It keeps the config it is given; a control request succeeds while a config is set.
package com.unity3d.sdk.core.netopt.netopt;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

public class NetOptCtrl {
    private static final NetOptCtrl INSTANCE = new NetOptCtrl();
    private String config = "";
    private String uid = "";
    private boolean successUsed;

    public static NetOptCtrl getInstance() {
        return INSTANCE;
    }

    public void setNetOptConfig(String json, String userId) {
        config = json == null ? "" : json;
        uid = userId;
        if (config.isEmpty()) {
            successUsed = false;
        }
    }

    public void netOptCtrl(int type) {
        successUsed = !config.isEmpty();
        Log.v("NetOptCtrl", "control " + type + " -> " + successUsed);
    }

    public boolean isSuccessUsed() {
        return successUsed;
    }

    public void onActivityResumed(Activity activity) {
    }

    public void onActivityStarted(Activity activity) {
    }

    public void onActivityDestroyed(Activity activity) {
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }
}
