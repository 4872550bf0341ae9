// Stand-in for the Bigo Ads SDK (an AAR and an ad service, not rebuilt): called members only; callbacks run on the main looper.
package sg.bigo.ads.api;

public class InterstitialAdLoader {
    private final SlotLoader<InterstitialAd> loader;

    InterstitialAdLoader(AdLoadListener<InterstitialAd> listener) {
        this.loader = new SlotLoader<>(listener, InterstitialAd::new);
    }

    public void loadAd(InterstitialAdRequest request) {
        loader.load(request.slotId);
    }

    public static class Builder {
        private AdLoadListener<InterstitialAd> listener;

        public Builder withAdLoadListener(AdLoadListener<InterstitialAd> listener) {
            this.listener = listener;
            return this;
        }

        public InterstitialAdLoader build() {
            return new InterstitialAdLoader(listener);
        }
    }
}
