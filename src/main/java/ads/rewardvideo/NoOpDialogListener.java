/*
 * Dialog button handler that does nothing, so pressing it only dismisses the exit dialog and
 * leaves the countdown running.
 */
package ads.rewardvideo;

import android.content.DialogInterface;

class NoOpDialogListener implements DialogInterface.OnClickListener {
    final AdBannerView adBannerView;

    NoOpDialogListener(AdBannerView adBannerView) {
        this.adBannerView = adBannerView;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
