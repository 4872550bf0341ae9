package ads6;

import ads4.AdManager;

/**
 * A Runnable that handles displaying of a rewarded ad
 */
class ShowRewardedAdTask implements Runnable {
    final String placementId;
    final int width;
    final int height;
    final int left;
    final int top;

    ShowRewardedAdTask(String placementId, int width, int height, int left, int top) {
        this.placementId = placementId;
        this.width = width;
        this.height = height;
        this.left = left;
        this.top = top;
    }

    @Override
    public void run() {
        AdManager.getInstance().showRewardedAd( AdSession.getInstance().getActivity(), placementId, width, height, left, top);
    }
}
