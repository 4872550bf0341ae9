/*
 * Holds a placement id and, when run, hands it to removeIcon on the AdManager singleton.
 */
package ads6;

import ads4.AdManager;

/**
 * A Runnable that removes the icon of a placement
 */
class RemoveIconTask implements Runnable {
    final String placementId;

    RemoveIconTask(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public void run() {
        AdManager.getInstance().removeIcon( placementId);
    }
}
