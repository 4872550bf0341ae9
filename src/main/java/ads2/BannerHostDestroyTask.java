package ads2;

class BannerHostDestroyTask implements Runnable {

    final BannerAdManager bannerAdManager;

    BannerHostDestroyTask(BannerAdManager bannerManager) {
        bannerAdManager = bannerManager;
    }

    @Override
    public void run() {
        bannerAdManager.destroy();
    }

}
