// Stand-in for the Fenreria ad SDK (an ad service, not rebuilt): called members only; callbacks run on the main looper.
package com.fenreria.sdk.core;

public class SdkConfiguration {
    String appKey;
    String appSecret;

    public static class Builder {
        private final SdkConfiguration configuration = new SdkConfiguration();

        public Builder appKey(String appKey) {
            configuration.appKey = appKey;
            return this;
        }

        public Builder appSecret(String appSecret) {
            configuration.appSecret = appSecret;
            return this;
        }

        public SdkConfiguration build() {
            return configuration;
        }
    }
}
