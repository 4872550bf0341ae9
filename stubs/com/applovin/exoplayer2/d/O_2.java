// Stand-in for the ExoPlayer classes that the AppLovin SDK ships (an AAR): called members only.
// The default members of a DRM session manager: nothing to prepare, release or acquire ahead.
package com.applovin.exoplayer2.d;

import android.os.Looper;

import com.applovin.exoplayer2.v_2;

public final class O_2 {
    private O_2() {
    }

    public static h_2.a_2 a(h_2 manager, Looper looper, g_2.a_2 eventDispatcher, v_2 format) {
        return h_2.a_2.b;
    }

    public static void a(h_2 manager) {
    }

    public static void b(h_2 manager) {
    }
}
