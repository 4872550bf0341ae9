/*
 * Holds a placement id and, when run, forwards it to loadIcon on the AdManager singleton.
 */
package ads6;

import ads4.AdManager;

/**
 * A Runnable that loads the icon of a placement
 */
class LoadIconTask implements Runnable {
    final String placementId;

    LoadIconTask(String placementId) {
        this.placementId  = placementId;
    }

    @Override
    public void run() {
        AdManager.getInstance().loadIcon( placementId);
    }
}
