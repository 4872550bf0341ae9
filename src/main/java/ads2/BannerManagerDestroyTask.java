/*
 * Runnable that setUnitIdAndReload posts so BannerManager.destroy runs later on the handler.
 */
package ads2;

class BannerManagerDestroyTask implements Runnable {
    final BannerManager bannerManager;

    BannerManagerDestroyTask(BannerManager bannerManager) {
        this.bannerManager = bannerManager;
    }

    @Override
    public void run() {
        bannerManager.destroy();
    }
}
