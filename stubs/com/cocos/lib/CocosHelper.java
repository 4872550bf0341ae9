// Stand-in for Cocos Creator's CocosHelper (a host program, not rebuilt): the game thread is the main looper here.
package com.cocos.lib;

import android.os.Handler;
import android.os.Looper;

public class CocosHelper {
    public static void runOnGameThread(Runnable runnable) {
        // Runs on the main looper, not the engine's own game thread.
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
