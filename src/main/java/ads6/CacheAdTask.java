package ads6;

import ads4.AdManager;

/**
 * A Runnable that handles caching of ads by placement
 */
class CacheAdTask implements Runnable {
    final String placementId;

    CacheAdTask(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public void run() {
        AdManager.getInstance().cacheAd( placementId);
    }
}
