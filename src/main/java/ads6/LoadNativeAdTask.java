package ads6;

import ads4.AdManager;

/**
 * A Runnable that handles loading of Native Ad
 */
class LoadNativeAdTask implements Runnable {
    final String placementId;
    final int width;
    final int height;
    final int left;
    final int top;

    LoadNativeAdTask(String placementId, int width, int height, int left, int top) {
        this.placementId = placementId;
        this.width = width;
        this.height = height;
        this.left = left;
        this.top = top;
    }

    @Override
    public void run() {
        AdManager.getInstance().loadNativeAd( placementId, width, height, left, top);
    }
}
