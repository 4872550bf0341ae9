package ads6;

import ads4.AdManager;

class ReleasePlacementTask implements Runnable {
    final String placementName;

    ReleasePlacementTask(String placementName) {
        this.placementName = placementName;
    }

    @Override
    public void run() {
        AdManager.getInstance().loadBanner(placementName);
    }
}
