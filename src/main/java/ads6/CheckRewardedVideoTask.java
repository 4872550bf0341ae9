package ads6;

import ads4.AdManager;

/**
 * A Runnable that checks if a rewarded video can be shown
 */
class CheckRewardedVideoTask implements Runnable {
    final String placementName;

    CheckRewardedVideoTask(String placementName) {
        this.placementName = placementName;
    }

    @Override
    public void run() {
        AdManager.getInstance().hasRewardedVideo( placementName);
    }
}
