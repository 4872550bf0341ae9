package ads.rewardvideo;

import android.view.View;

class FinishClickListener2 implements View.OnClickListener {
    final AdBannerView adBannerView;

    FinishClickListener2(AdBannerView adBannerView) {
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
