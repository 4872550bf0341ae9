/*
 * Captures a placement id, width, height, left, top and forceShow, and passes them unchanged to
 * the six-argument showCustomAd on the AdManager singleton when run, choosing no activity itself.
 */
package ads6;

import ads4.AdManager;

/**
 * A Runnable that shows a custom ad in the current activity
 */
class ShowCustomAdTask implements Runnable {
    final String placementId;
    final int width;
    final int height;
    final int left;
    final int top;
    final boolean forceShow;

    ShowCustomAdTask(String placementId, int width, int height, int left, int top,  boolean forceShow) {
        this.placementId = placementId;
        this.width = width;
        this.height = height;
        this.left = left;
        this.top = top;
        this.forceShow = forceShow;
    }

    @Override
    public void run() {
        AdManager.getInstance().showCustomAd( placementId, width, height, left, top, forceShow);
    }
}
