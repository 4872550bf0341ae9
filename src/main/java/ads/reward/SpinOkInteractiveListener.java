/*
 * Maps SpinListener callbacks onto a SpinOkInteractiveAd's interstitial listener. An interactive
 * open records the show and then becomes onAdShown, an interactive close becomes onAdClosed, and
 * an icon click becomes onAdClicked. The init, load, offer wall and icon-ready callbacks, and
 * every failure callback, are empty, so those events are dropped. The id argument is ignored in
 * each forwarded event.
 */
package ads.reward;

import com.spin.ok.gp.utils.Error;
import ads.spin.SpinListener;

/**
 * Forwards SpinOk interactive open, close and icon click events to the ad's listener.
 */
class SpinOkInteractiveListener implements SpinListener {

    SpinOkInteractiveListener(SpinOkInteractiveAd ad) {
        this.outer = ad;
    }

    private final SpinOkInteractiveAd outer;

    @Override
    public void onInitSuccess() {
    }

    @Override
    public void onInitFailed(Error error) {
    }

    @Override
    public void onInteractiveLoaded(String id) {
    }

    @Override
    public void onInteractiveOpen(String id) {
        // The show is recorded first, so it counts even when no listener is set.
        outer.recordShow();
        if (outer.getInterstitialAdListener() != null){outer.getInterstitialAdListener().onAdShown(outer);}
    }

    @Override
    public void onInteractiveOpenFailed(String id, Error error) {
    }

    @Override
    public void onInteractiveClose(String id) {
        if (outer.getInterstitialAdListener() != null){outer.getInterstitialAdListener().onAdClosed(outer);}
    }

    @Override
    public void onOfferWallOpen(String id) {
    }

    @Override
    public void onOfferWallOpenFailed(String id, Error error) {
    }

    @Override
    public void onOfferWallClose(String id) {
    }

    @Override
    public void onIconReady(String id) {
    }

    @Override
    public void onIconLoadFailed(String id, Error error) {
    }

    @Override
    public void onIconShowFailed(String id, Error error) {
    }

    @Override
    public void onIconClick(String id) {
        // A click on the ad is reported through the icon click callback, not through an
        // interactive event.
        if (outer.getInterstitialAdListener() != null){outer.getInterstitialAdListener().onAdClicked(outer);}
    }
}
