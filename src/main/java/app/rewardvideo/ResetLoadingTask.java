/*
 * Timeout runnable that clears the manager's loading flag, so a load that never answers cannot
 * block later loadAd calls.
 */
package app.rewardvideo;

class ResetLoadingTask implements Runnable {

    final RewardVideoManager manager;

    ResetLoadingTask(RewardVideoManager manager) {
        this.manager = manager;
    }

    @Override
    public void run(){
        manager.loading=false;
    }

}
