package ads2;

class RewardedReloadTask implements Runnable {

    final RewardedAdManager rewardedAdManager2;

    RewardedReloadTask(RewardedAdManager manager2) {
        rewardedAdManager2 = manager2;
    }

    @Override
    public void run() {
        if (rewardedAdManager2.rewardedAd != null) {
            rewardedAdManager2.rewardedAd.loadAd();
        }

    }
}
