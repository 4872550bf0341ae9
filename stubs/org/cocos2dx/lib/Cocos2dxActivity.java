// Stand-in for Cocos2d-x's engine activity (a host program, not rebuilt): the GL thread is the main looper here.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Cocos2dxActivity extends Activity {
    public void runOnGLThread(Runnable runnable) {
        // Runs on the main thread here, not on the Cocos2d-x GL thread.
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
