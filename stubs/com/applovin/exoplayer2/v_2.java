// Stand-in for the ExoPlayer classes that the AppLovin SDK ships (an AAR): called members only.
// A media format; o is its DRM init data, null when the media is not protected.
package com.applovin.exoplayer2;

public class v_2 {
    public final Object o;

    public v_2(Object drmInitData) {
        this.o = drmInitData;
    }
}
