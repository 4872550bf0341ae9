// Stand-in for the ExoPlayer classes that the AppLovin SDK ships (an AAR): called members only.
// The requested DRM scheme is not supported; the reason is a code.
package com.applovin.exoplayer2.d;

public class t_2 extends Exception {
    public final int reason;

    public t_2(int reason) {
        super("unsupported DRM scheme, reason " + reason);
        this.reason = reason;
    }
}
