package ads6;

import ads4.AdManager;

class PlacementTask implements Runnable {
    final String placementId;

    PlacementTask(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public void run() {
        AdManager.getInstance().reportEvent(placementId);
    }
}
