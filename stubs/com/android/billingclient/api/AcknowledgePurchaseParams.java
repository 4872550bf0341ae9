// Stand-in for Google Play Billing (an AAR and a store service, not rebuilt): called members only; callbacks run on the main looper.
package com.android.billingclient.api;

public class AcknowledgePurchaseParams {
    String purchaseToken;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final AcknowledgePurchaseParams params = new AcknowledgePurchaseParams();

        public Builder setPurchaseToken(String purchaseToken) {
            params.purchaseToken = purchaseToken;
            return this;
        }

        /**
         * build() accepts a missing token; Play Billing's build() throws IllegalArgumentException.
         */
        public AcknowledgePurchaseParams build() {
            return params;
        }
    }
}
