package ads6;

import android.app.Activity;

import ads4.AdManager;

/**
 * A Runnable that handles show video
 */
class ShowVideoTask implements Runnable {
    final Activity activity;
    final String placementName;

    ShowVideoTask(Activity activity,  String placementName){
        this.activity = activity;
        this.placementName = placementName;
    }

    @Override
    public void run() {
        AdManager.getInstance().showVideo( activity, placementName);
    }
}
