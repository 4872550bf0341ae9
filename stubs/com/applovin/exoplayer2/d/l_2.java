// Stand-in for the ExoPlayer classes that the AppLovin SDK ships (an AAR): called members only.
// A DRM session that failed: it stays in the error state with its error.
package com.applovin.exoplayer2.d;

public final class l_2 implements f_2 {
    public static final int STATE_ERROR = 1;
    private final a_2 error;

    public l_2(a_2 error) {
        this.error = error;
    }

    @Override
    public int getState() {
        return STATE_ERROR;
    }

    @Override
    public a_2 getError() {
        return error;
    }
}
