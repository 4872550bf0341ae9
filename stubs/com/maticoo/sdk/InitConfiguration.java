// Stand-in for the Maticoo ad SDK (an AAR and an ad service, not rebuilt): called members only; callbacks run on the main looper.
package com.maticoo.sdk;

public class InitConfiguration {
    private String appKey;
    private boolean logEnable;

    public String getAppKey() {
        return appKey;
    }

    public static class Builder {
        private final InitConfiguration configuration = new InitConfiguration();

        public Builder appKey(String appKey) {
            configuration.appKey = appKey;
            return this;
        }

        public Builder logEnable(boolean logEnable) {
            configuration.logEnable = logEnable;
            return this;
        }

        public InitConfiguration build() {
            return configuration;
        }
    }
}
