/*
 * Captures a placement id and four ints but takes the activity from AdSession only when run, so
 * the icon goes to whichever activity AdSession holds at that moment.
 */
package ads6;

import ads4.AdManager;

/**
 * A Runnable that shows the Spin OK icon of a placement
 */
class ShowSpinIconTask implements Runnable {
    final String placementId;
    final int width;
    final int height;
    final int left;
    final int top;

    ShowSpinIconTask(String placementId, int width, int height, int left, int top) {
        this.placementId = placementId;
        this.width = width;
        this.height = height;
        this.left = left;
        this.top = top;
    }

    @Override
    public void run() {
        AdManager.getInstance().showSpinIcon( AdSession.getInstance().getActivity(), placementId, width, height, left, top);
    }
}
