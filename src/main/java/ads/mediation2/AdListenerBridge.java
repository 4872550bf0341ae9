/*
 * Passes a few SPIN SDK callbacks on to an AdRouter. A loaded interactive ad is passed to the
 * router's banner listener, and an opened interactive ad calls onShown on the router's primary
 * banner. Init results, interactive open failures and closes, and all offer wall and icon
 * callbacks are ignored.
 */
package ads.mediation2;

import ads.spin.SpinListener;

import com.spin.ok.gp.utils.Error;

/**
 * AdRouter 的 SPIN 事件监听器
 */
class AdListenerBridge implements SpinListener {
    final AdRouter router;

    AdListenerBridge(AdRouter router) {
        this.router = router;
    }

    @Override
    public void onInitSuccess() {}

    @Override
    public void onInitFailed(Error error) {}

    @Override
    public void onInteractiveLoaded(String adUnitId) {
        // The router fields are read at callback time, so a listener or banner set after this
        // bridge was built is still reached, and a null one is skipped.
        if (router.bannerListener != null) {
            router.bannerListener.onInteractiveLoaded(adUnitId);
        }
    }

    @Override
    public void onInteractiveOpenFailed(String adUnitId, Error error) {}

    @Override
    public void onInteractiveOpen(String adUnitId) {
        // Failed opens and closes are not forwarded, so the primary banner hears only successful
        // opens.
        if (router.primaryBanner != null) {
            router.primaryBanner.onShown();
        }
    }

    @Override
    public void onInteractiveClose(String adUnitId) {}

    @Override
    public void onOfferWallOpen(String adUnitId) {}

    @Override
    public void onOfferWallOpenFailed(String adUnitId, Error error) {}

    @Override
    public void onOfferWallClose(String adUnitId) {}

    @Override
    public void onIconReady(String adUnitId) {}

    @Override
    public void onIconLoadFailed(String adUnitId, Error error) {}

    @Override
    public void onIconClick(String adUnitId) {}

    @Override
    public void onIconShowFailed(String adUnitId, Error error) {}
}
