// Stand-in for Google Play Billing (an AAR and a store service, not rebuilt): called members only; callbacks run on the main looper.
package com.android.billingclient.api;

public class BillingResult {
    private int responseCode;
    private String debugMessage = "";

    public static Builder newBuilder() {
        return new Builder();
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getDebugMessage() {
        return debugMessage;
    }

    @Override
    public String toString() {
        return "BillingResult " + responseCode + " " + debugMessage;
    }

    public static class Builder {
        private final BillingResult result = new BillingResult();

        public Builder setResponseCode(int code) {
            result.responseCode = code;
            return this;
        }

        public Builder setDebugMessage(String message) {
            result.debugMessage = message;
            return this;
        }

        public BillingResult build() {
            return result;
        }
    }
}
