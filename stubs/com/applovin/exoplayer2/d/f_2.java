// Stand-in for the ExoPlayer classes that the AppLovin SDK ships (an AAR): called members only.
// A DRM session.
package com.applovin.exoplayer2.d;

public interface f_2 {
    int getState();

    a_2 getError();

    // Why a DRM session failed, with its error code.
    class a_2 extends Exception {
        public final int errorCode;

        public a_2(Throwable cause, int errorCode) {
            super(cause);
            this.errorCode = errorCode;
        }
    }
}
