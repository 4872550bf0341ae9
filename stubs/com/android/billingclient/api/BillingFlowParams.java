// Stand-in for Google Play Billing (an AAR and a store service, not rebuilt): called members only; callbacks run on the main looper.
package com.android.billingclient.api;

public class BillingFlowParams {
    SkuDetails skuDetails;
    String oldSku;
    String prorationMode;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final BillingFlowParams params = new BillingFlowParams();

        public Builder setSkuDetails(SkuDetails skuDetails) {
            params.skuDetails = skuDetails;
            return this;
        }

        public Builder setOldSku(String oldSku) {
            params.oldSku = oldSku;
            return this;
        }

        /**
         * Takes a String, whereas Play Billing's setProrationMode takes an int ProrationMode
         * constant.
         */
        public Builder setProrationMode(String prorationMode) {
            params.prorationMode = prorationMode;
            return this;
        }

        public BillingFlowParams build() {
            return params;
        }
    }
}
