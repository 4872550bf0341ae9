/*
 * Runnable that asks the manager to request the currency balance again when run.
 */
package tapjoy;

class BalanceRefreshTask implements Runnable {
	final TapjoyManager manager;

	BalanceRefreshTask(TapjoyManager manager) {
		this.manager = manager;
	}

	@Override
	public void run() {
		manager.fetchCurrencyBalance();
	}
}
