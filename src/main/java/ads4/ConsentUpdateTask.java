/*
 * Runnable that pushes one consent decision into AdMediator.applyConfig. ConsentCallback posts it
 * to the runtime handler, so the call runs on that handler's thread.
 */
package ads4;

import R.AdMediator;

class ConsentUpdateTask implements Runnable {
  final ConsentCallback consentCallback;
  final boolean granted;

  ConsentUpdateTask(ConsentCallback consentCallback, boolean granted) {
    this.consentCallback = consentCallback;
    this.granted = granted;
  }

  @Override
  public void run() {
    AdMediator.applyConfig(granted);
  }
}
