/*
 * Presents one placement of the FenreriaManager singleton as a capped interstitial built on
 * BaseAdapter. Construction registers an InterstitialAdListener for interaction events, and
 * setListener separately passes a displayer as the ad event listener. hasAd asks only whether the
 * provider is enabled, while visibility and hiding are asked per placement. The ad is shown on
 * activity change and hidden once the base class records a show.
 */
package ads5;

import ads.FenreriaManager;
import ads.core.AdDisplayer;
import android.app.Activity;
import android.content.Context;

public class InterstitialAdapter extends BaseAdapter {
    public InterstitialAdapter(Context context, String key, String placementId) {
        super(context, key, placementId);
        registerListener();
    }

    private void registerListener() {
        FenreriaManager.getInstance().setInteractiveEventListener(new InterstitialAdListener(this));
    }

    @Override
    public boolean hasAd() {
        // Not per placement: every interstitial adapter gets the same answer.
        return FenreriaManager.getInstance().isEnabled();
    }

    @Override
    public boolean isReady() {
        return FenreriaManager.getInstance().isAdShowing(getPlacementId());
    }

    @Override
    public Activity getCurrentActivity() {
        return FenreriaManager.getInstance().getCurrentActivity();
    }

    @Override
    public void saveLastShown() {
        super.saveLastShown();
        // Hiding follows the base class's record of the show.
        FenreriaManager.getInstance().hideAd(getPlacementId());
    }

    @Override
    public void setListener(AdDisplayer adDisplayer) {
        FenreriaManager.getInstance().setAdEventListener(adDisplayer);
    }

    @Override
    public void onActivityChanged(Activity activity, int w, int h, int x, int y) {
        super.onActivityChanged(activity, w, h, x, y);
        // Unlike the banner and icon adapters, this method does not call onShown itself.
        FenreriaManager.getInstance().showAd(activity, getPlacementId(),
                w, h, x, y, false, true);
    }
}
