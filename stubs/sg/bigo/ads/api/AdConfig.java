// Stand-in for the Bigo Ads SDK (an AAR and an ad service, not rebuilt): called members only; callbacks run on the main looper.
package sg.bigo.ads.api;

public class AdConfig {
    private String appId;
    private boolean debug;

    public String getAppId() {
        return appId;
    }

    public static class Builder {
        private final AdConfig config = new AdConfig();

        public Builder setAppId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder setDebug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public AdConfig build() {
            return config;
        }
    }
}
