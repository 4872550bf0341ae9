// Stand-in for the ExoPlayer classes that the AppLovin SDK ships (an AAR): called members only.
// The extractor of one container format.
package com.applovin.exoplayer2.e.a;

import com.applovin.exoplayer2.e.h_2;

public final class a_2 implements h_2 {
    public static h_2[] sk() {
        return new h_2[]{new a_2()};
    }
}
