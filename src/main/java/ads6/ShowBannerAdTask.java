/*
 * Runnable that carries a banner placement id with its width, height, left and top values and,
 * when run, passes all five unchanged to AdManager.showBannerAd.
 */
package ads6;

import ads4.AdManager;

/**
 * A Runnable that shows a banner ad in the current activity
 */
class ShowBannerAdTask implements Runnable {
    final String placementId;
    final int width;
    final int height;
    final int left;
    final int top;

    ShowBannerAdTask(String placementId, int width, int height, int left, int top) {
        this.placementId = placementId;
        this.width = width;
        this.height = height;
        this.left = left;
        this.top = top;
    }

    @Override
    public void run() {
        AdManager.getInstance().showBannerAd( placementId, width, height, left, top);
    }
}
