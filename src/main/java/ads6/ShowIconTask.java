/*
 * Stores a placement id with width, height, left and top, and passes them to the five-argument
 * showIcon on the AdManager singleton when run.
 */
package ads6;

import ads4.AdManager;

class ShowIconTask implements Runnable {
    final String placementId;
    final int width;
    final int height;
    final int left;
    final int top;

    ShowIconTask(String placementId, int width, int height, int left, int top) {
        this.placementId = placementId;
        this.width = width;
        this.height = height;
        this.left = left;
        this.top = top;
    }

    @Override
    public void run() {
        AdManager.getInstance().showIcon(placementId, width, height, left, top);
    }
}
