package ads6;

import ads4.AdManager;

/**
 * A Runnable that loads a banner by placement name
 */
class CloseAdTask implements Runnable {
    final String placementName;
    CloseAdTask(String placementName){
        this.placementName = placementName;
    }

    @Override
    public void run() {
        AdManager.getInstance().loadBanner( placementName);
    }
}
