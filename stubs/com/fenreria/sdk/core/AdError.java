// Stand-in for the Fenreria ad SDK (an ad service, not rebuilt): called members only; callbacks run on the main looper.
package com.fenreria.sdk.core;

public class AdError {
    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        return "AdError " + errorCode + " " + errorMessage;
    }
}
