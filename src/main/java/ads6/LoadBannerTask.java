package ads6;

import ads4.AdManager;

class LoadBannerTask implements Runnable {
    final String placementName;

    LoadBannerTask(String placementName) {
        this.placementName = placementName;
    }

    @Override
    public void run() {
        AdManager.getInstance().loadBanner(placementName);
    }
}
