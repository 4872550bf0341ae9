// Stand-in for the Bigo Ads SDK (an AAR and an ad service, not rebuilt): called members only; callbacks run on the main looper.
package sg.bigo.ads.api;

public class RewardVideoAdRequest {
    final String slotId;

    RewardVideoAdRequest(String slotId) {
        this.slotId = slotId;
    }

    public static class Builder {
        private String slotId;

        public Builder withSlotId(String slotId) {
            this.slotId = slotId;
            return this;
        }

        public RewardVideoAdRequest build() {
            return new RewardVideoAdRequest(slotId);
        }
    }
}
