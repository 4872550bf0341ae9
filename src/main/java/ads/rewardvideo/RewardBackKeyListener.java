/*
 * Handles the Back key for RewardAdView's WebView. On key down it steps back in page history when
 * possible and otherwise calls onClose; either way the event is consumed.
 */
package ads.rewardvideo;

import android.view.KeyEvent;
import android.view.View;

class RewardBackKeyListener implements View.OnKeyListener {
    final RewardAdView owner;

    RewardBackKeyListener(RewardAdView owner) {
        this.owner = owner;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            if (owner.webView.canGoBack()) {
                owner.webView.goBack();
                return true;
            }
            owner.onClose();
            return true;
        }
        return false;
    }
}
