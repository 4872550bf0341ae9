package ads6;

import ads4.AdManager;

class LoadPlacementTask implements Runnable {
    final String placementId;

    LoadPlacementTask(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public void run() {
        AdManager.getInstance().setUserGroup(placementId);
    }
}
