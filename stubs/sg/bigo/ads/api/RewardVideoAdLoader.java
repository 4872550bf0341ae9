// Stand-in for the Bigo Ads SDK (an AAR and an ad service, not rebuilt): called members only; callbacks run on the main looper.
package sg.bigo.ads.api;

public class RewardVideoAdLoader {
    private final SlotLoader<RewardVideoAd> loader;

    RewardVideoAdLoader(AdLoadListener<RewardVideoAd> listener) {
        this.loader = new SlotLoader<>(listener, RewardVideoAd::new);
    }

    public void loadAd(RewardVideoAdRequest request) {
        loader.load(request.slotId);
    }

    public static class Builder {
        private AdLoadListener<RewardVideoAd> listener;

        public Builder withAdLoadListener(AdLoadListener<RewardVideoAd> listener) {
            this.listener = listener;
            return this;
        }

        public RewardVideoAdLoader build() {
            return new RewardVideoAdLoader(listener);
        }
    }
}
