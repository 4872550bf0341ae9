/*
 * Forwards AppLovin MAX banner events to the BannerAdManager's adListener, always with an empty
 * placement argument and only when a listener is set. A load failure also sets the manager's
 * loadFailed flag. Expand, collapse and display-failure events are ignored.
 */
package ads2;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

import strings.StringDecoder;

class BannerAdManagerListener implements MaxAdViewAdListener {

    final BannerAdManager manager;

    BannerAdManagerListener(BannerAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {
        if (this.manager.adListener != null) {
            this.manager.adListener.onAdClicked("");
        }
    }

    @Override
    public void onAdCollapsed(MaxAd maxAd) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {
        // Logs before notifying, so the log line appears even when there is no listener.
        Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        if (this.manager.adListener != null) {
            this.manager.adListener.onAdShow("");
        }
    }

    @Override
    public void onAdExpanded(MaxAd maxAd) {
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        if (this.manager.adListener != null) {
            this.manager.adListener.onAdClosed("");
        }
    }

    @Override
    public void onAdLoadFailed(String s, MaxError maxError) {
        // Set before the listener runs and never cleared in this class, so the flag stays true
        // during and after the callback.
        this.manager.loadFailed = true;
        Log.e(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "")+ maxError.getMessage());
        if (this.manager.adListener != null) {
            this.manager.adListener.onAdLoadFailed("");
        }
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        if (this.manager.adListener != null) {
            this.manager.adListener.onAdLoaded("");
        }
    }
}
