/*
 * Holds an activity, a placement id and width, height, left and top, and forwards all six in that
 * order to AdManager's activity-taking showIcon when run.
 */
package ads6;

import android.app.Activity;

import ads4.AdManager;

/**
 * A Runnable that shows the icon of a placement in the given activity
 */
class ShowIconInActivityTask implements Runnable {
    /**
     * The activity is fixed at construction and is not looked up again when the task runs.
     */
    final Activity activity;
    final String placementId;
    final int width;
    final int height;
    final int left;
    final int top;

    ShowIconInActivityTask(Activity activity, String placementId, int width, int height,  int left, int top) {
        this.activity = activity;
        this.placementId = placementId;
        this.width = width;
        this.height = height;
        this.left = left;
        this.top = top;
    }

    @Override
    public void run() {
        AdManager.getInstance().showIcon( activity, placementId, width, height, left, top);
    }
}
