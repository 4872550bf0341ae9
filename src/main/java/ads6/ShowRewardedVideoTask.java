package ads6;

import ads4.AdManager;

/**
 * A Runnable that handles display of Rewarded Video
 */
class ShowRewardedVideoTask implements Runnable {

    final String placementName;

    ShowRewardedVideoTask(String placementName){
        this.placementName = placementName;
    }

    @Override
    public void run() {
        AdManager.getInstance().showRewardedVideo( placementName);
    }
}
