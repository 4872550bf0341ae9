/*
 * Holds a placement name and, when run, hands it to payoutOrder on the AdManager singleton.
 */
package ads6;

import ads4.AdManager;

/**
 * A Runnable that pays out an order
 */
class PayoutOrderTask implements Runnable{
    final String placementName;

    PayoutOrderTask(String placementName) {
        this.placementName = placementName;
    }

    @Override
    public void run() {
        AdManager.getInstance().payoutOrder( placementName);
    }
}
