// Stand-in for Cocos Creator's engine activity (a host program, not rebuilt): a plain Activity whose game plays
// the file of engine calls named by the system property engine.calls once it is resumed.
package com.cocos.lib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import engine.GameScripts;

public class CocosActivity extends Activity {
    private boolean played;

    @Override
    protected void onResume() {
        super.onResume();
        String calls = System.getProperty("engine.calls");
        if (!played && calls != null && !calls.isEmpty()) {
            played = true;
            // Resuming only replays the scripted calls once; the real activity runs the native
            // engine.
            new Handler(Looper.getMainLooper()).post(() -> GameScripts.playFile(calls));
        }
    }
}
