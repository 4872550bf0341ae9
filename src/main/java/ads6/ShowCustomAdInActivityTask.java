/*
 * Captures an activity, placement id, width, height, left, top and forceShow, and passes all seven
 * in the constructor's order to AdManager's activity-taking showCustomAd when run.
 */
package ads6;

import android.app.Activity;

import ads4.AdManager;

/**
 * A Runnable that handles display of Custom Ad
 */
class ShowCustomAdInActivityTask implements Runnable {
    final Activity activity;
    final String placementId;
    final int width;
    final int height;
    final int left;
    final int top;
    final boolean forceShow;

    ShowCustomAdInActivityTask(Activity current, String placementId,  int width, int height, int left, int top,  boolean forceShow) {
        this.activity = current;
        this.placementId = placementId;
        this.width = width;
        this.height = height;
        this.left = left;
        this.top = top;
        // forceShow is stored as given and only passed on; the task itself never reads it.
        this.forceShow = forceShow;
    }

    @Override
    public void run() {
        AdManager.getInstance().showCustomAd( activity, placementId, width, height, left, top, forceShow);
    }
}
