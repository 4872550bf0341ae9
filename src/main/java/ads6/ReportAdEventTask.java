/*
 * Defers AdManager.getInstance().reportEvent for the placement id captured at construction.
 */
package ads6;

import ads4.AdManager;

class ReportAdEventTask implements Runnable {
    final String placementId;

    ReportAdEventTask(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public void run() {
        AdManager.getInstance().reportEvent(placementId);
    }
}
