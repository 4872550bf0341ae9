/*
 * Reacts to the outcome of the SDK connect started by the manager: failure is only logged, while
 * success requests the balance and registers the earned-currency listener.
 */
package tapjoy;

import android.util.Log;

import com.tapjoy.TJConnectListener;

import strings.StringDecoder;

class ConnectListener implements TJConnectListener {

	final TapjoyManager manager;

	ConnectListener(TapjoyManager manager) {
		this.manager = manager;
	}

	@Override
	public void onConnectFailure() {
		Log.v(StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""));
	}

	@Override
	public void onConnectSuccess() {
		Log.v(StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""));

		manager.fetchCurrencyBalance();
		manager.registerEarnedCurrencyListener();
	}
}
