package ads6;

import ads4.AdManager;

/**
 * A Runnable that handles caching of ads by placement
 */
class ClosePlacementTask implements Runnable {
    final String placementId;

    ClosePlacementTask(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public void run() {
        AdManager.getInstance().cacheAd( placementId);
    }
}
