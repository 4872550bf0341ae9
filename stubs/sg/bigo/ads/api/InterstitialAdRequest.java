// Stand-in for the Bigo Ads SDK (an AAR and an ad service, not rebuilt): called members only; callbacks run on the main looper.
package sg.bigo.ads.api;

public class InterstitialAdRequest {
    final String slotId;

    InterstitialAdRequest(String slotId) {
        this.slotId = slotId;
    }

    public static class Builder {
        private String slotId;

        public Builder withSlotId(String slotId) {
            this.slotId = slotId;
            return this;
        }

        public InterstitialAdRequest build() {
            return new InterstitialAdRequest(slotId);
        }
    }
}
