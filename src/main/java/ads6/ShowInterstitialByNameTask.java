/*
 * Runnable that keeps an activity and placement name and hands both to AdManager.showInterstitial
 * when run, with no checks of its own.
 */
package ads6;

import android.app.Activity;

import ads4.AdManager;

/**
 * A Runnable that handles displaying interstitial
 */
class ShowInterstitialByNameTask implements Runnable {
    final Activity activity;
    final String placementName;

    ShowInterstitialByNameTask(Activity activity,  String placementName){
        this.activity= activity;
        this.placementName = placementName;
    }

    @Override
    public void run() {
        AdManager.getInstance().showInterstitial( activity, placementName);
    }
}
