/*
 * Runnable that shows an interstitial through AdConfigRouter only when a percentage roll against
 * SdkFacade's ratio succeeds and enough time has passed since the router's last event.
 */
package ads6;

import android.app.Activity;
import android.util.Log;

import java.util.Date;

import ads.mediation.AdConfigRouter;
import ads4.AdManager;
import app.device2.AppUtils;
import app.facade.SdkFacade;
import strings.StringDecoder;

/**
 * A Runnable that shows the ad by specific placement in activity
 */
class ShowIfReadyTask implements Runnable {
    final Activity activity;
    final String placementName;

    ShowIfReadyTask(Activity activity,  String placementName){
        this.activity = activity;
        this.placementName = placementName;
    }

    @Override
    public void run() {
        if ( AppUtils.rollPercentage( SdkFacade.getInstance().getRatio())) {
            // SdkFacade's float config is taken as seconds and scaled to milliseconds: with 30.0
            // the ad is skipped if the last event was under 30000 ms ago.
            if (((new Date().getTime()) - AdConfigRouter.getInstance().getLastEventTime())
                    < ( SdkFacade.getInstance().getDefaultFloatConfig() * 1000.0F)) {
                Log.v(LogTags.TAG, StringDecoder.decode(((new byte[]{})),("")));
                return;
            }
            AdConfigRouter.getInstance().showInterstitialWithActivity( activity, placementName);
        } else {
            Log.v(LogTags.TAG, StringDecoder.decode(((new byte[]{})),("")));
        }
    }
}
