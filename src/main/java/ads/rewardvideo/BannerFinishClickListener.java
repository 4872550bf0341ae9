/*
 * Handles a click on the banner's finish control. Once the progress view reports it is finished,
 * the click tells the listener the rewarded ad closed; before that, the click shows the exit
 * dialog instead.
 */
package ads.rewardvideo;

import android.view.View;

class BannerFinishClickListener implements View.OnClickListener {
    final AdBannerView adBannerView;

    BannerFinishClickListener(AdBannerView adBannerView) {
        this.adBannerView = adBannerView;
    }

    @Override
    public void onClick(View v) {
        if (adBannerView.progressView.getFinishState() ) {
            if (adBannerView.listener != null) {
                adBannerView.listener.onRewardedAdClosed();
            }
        } else {
            adBannerView.showExitDialog();
        }
    }
}
