package ads6;

import ads4.AdManager;

/**
 * A Runnable that loads a rewarded video
 */
class LoadRewardedVideoTask implements Runnable {
    final String placementId;

    LoadRewardedVideoTask(String placementId){
        this.placementId = placementId;
    }

    @Override
    public void run() {
        AdManager.getInstance().loadRewardedVideo( placementId);
    }
}
