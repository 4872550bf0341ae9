// Stand-in for the Tapjoy offer-wall SDK (an AAR and an offer-wall service, not rebuilt): called members only; callbacks run on the main looper.
package com.tapjoy;

public class TJError {
    public final int code;
    public final String message;

    public TJError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
