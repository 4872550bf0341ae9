/*
 * Back-key handler for an AdBannerView's WebView. On key down it goes back in page history when
 * possible, and otherwise tells the listener, if any, that the rewarded ad closed.
 */
package ads.rewardvideo;

import android.view.KeyEvent;
import android.view.View;

class WebBackKeyListener implements View.OnKeyListener {
    final AdBannerView owner;

    WebBackKeyListener(AdBannerView owner) {
        this.owner = owner;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            if (owner.mWebView.canGoBack()) {
                owner.mWebView.goBack();
                return true;
            }

            if (null != owner.listener) {
                owner.listener.onRewardedAdClosed();
            }
            return true;
        }
        // Key-up events and other keys return false so they pass on.
        return false;
    }
}
