/*
 * Runnable that shows an interstitial for its placement only after it passes
 * AppUtils.rollPercentage with the configured ratio and a minimum-interval check. It logs and
 * returns at the first check that fails.
 */
package ads6;

import android.util.Log;

import java.util.Date;

import ads.mediation.AdConfigRouter;
import ads4.AdManager;
import app.device2.AppUtils;
import app.facade.SdkFacade;
import strings.StringDecoder;

class ShowInterstitialTask implements Runnable {
    final String placement;

    ShowInterstitialTask(String placement) {
        this.placement = placement;
    }

    @Override
    public void run() {
        if (!AppUtils.rollPercentage(SdkFacade.getInstance().getRatio())) {
            Log.v(LogTags.TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        // Skip while the minimum interval (in seconds) since the last event has not passed
        long now = new Date().getTime();
        long lastTime = AdConfigRouter.getInstance().getLastEventTime();
        // The float config is scaled to milliseconds; for example, 30.0 gives 30000, so events
        // 12000 ms apart are skipped.
        if (now - lastTime < SdkFacade.getInstance().getDefaultFloatConfig() * 1000.0F) {
            Log.v(LogTags.TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        AdManager.getInstance().showInterstitialAd(placement);
    }
}
