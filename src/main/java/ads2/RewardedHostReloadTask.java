package ads2;

class RewardedHostReloadTask implements Runnable {

    final RewardedAdManager rewardedAdManager;

    RewardedHostReloadTask(RewardedAdManager rewardedAdManager) {
        this.rewardedAdManager = rewardedAdManager;
    }

    @Override
    public void run() {
        if (rewardedAdManager.rewardedAd != null) {
            rewardedAdManager.rewardedAd.loadAd();
        }
    }
}
