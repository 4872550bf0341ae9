/*
 * Keeps an activity and an int position, and hands both to AdManager's activity-taking
 * showBannerAt when run.
 */
package ads6;

import android.app.Activity;

import ads4.AdManager;

class ShowBannerAtInActivityTask implements Runnable {
    final Activity activity;
    final int position;

    ShowBannerAtInActivityTask(Activity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void run() {
        AdManager.getInstance().showBannerAt(activity, position);
    }
}
