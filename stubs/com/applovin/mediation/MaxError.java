// Stand-in for the AppLovin MAX SDK (an AAR and an ad service, not rebuilt): called members only; callbacks run on the main looper.
package com.applovin.mediation;

public class MaxError {
    private final int code;
    private final String message;

    public MaxError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getAdLoadFailureInfo() {
        return code + " " + message;
    }
}
