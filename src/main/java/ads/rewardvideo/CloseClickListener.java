/*
 * Handles taps on the type 1 countdown: once it has finished, the listener hears the close and the
 * countdown resets; before that, the exit dialog asks first.
 */
package ads.rewardvideo;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final AdBannerView adBannerView;

    CloseClickListener(AdBannerView adBannerView) {
        this.adBannerView = adBannerView;
    }

    @Override
    public void onClick(View v) {
        if (adBannerView.countdownView.getFinishState()) {
            if (adBannerView.listener != null) {
                adBannerView.listener.onRewardedAdClosed();
            }
            adBannerView.countdownView.reset();
        } else {
            adBannerView.showExitDialog();
        }
    }
}
