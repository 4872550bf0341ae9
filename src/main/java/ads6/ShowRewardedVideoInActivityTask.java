/*
 * Holds an activity and a placement name and, when executed, passes both to showRewardedVideo on
 * the AdManager singleton.
 */
package ads6;

import android.app.Activity;

import ads4.AdManager;

/**
 * A Runnable that shows a rewarded video in the given activity
 */
class ShowRewardedVideoInActivityTask implements Runnable {
    final Activity activity;
    final String placementName;

    ShowRewardedVideoInActivityTask(Activity activity,  String placementName){
        this.activity = activity;
        this.placementName = placementName;
    }

    @Override
    public void run() {
        AdManager.getInstance().showRewardedVideo( activity, placementName);
    }
}
