/*
 * Stores a placement id and, when executed, forwards it to loadSpinIcon on the AdManager
 * singleton.
 */
package ads6;

import ads4.AdManager;

/**
 * A Runnable that loads the Spin OK icon of a placement
 */
class LoadSpinIconTask implements Runnable {
    final String placementId;

    LoadSpinIconTask(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public void run() {
        AdManager.getInstance().loadSpinIcon( placementId);
    }
}
