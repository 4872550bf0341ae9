// Stand-in for the Maticoo ad SDK (an AAR and an ad service, not rebuilt): called members only; callbacks run on the main looper.
package com.maticoo.sdk.ad.utils.error;

public class Error {
    private final int code;
    private final String message;

    public Error(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
