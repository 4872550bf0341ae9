/*
 * Handles currency earned through the offer wall: logs the amount, passes a payload built by the
 * manager to the callback if one is set, then records a tracking event for the placement.
 */
package tapjoy;

import android.util.Log;

import com.tapjoy.TJEarnedCurrencyListener;

import strings.StringDecoder;

class EarnedCurrencyListener implements TJEarnedCurrencyListener {

	final TapjoyManager manager;

	EarnedCurrencyListener(TapjoyManager manager) {
		this.manager = manager;
	}

	@Override
	public void onEarnedCurrency(String currencyName, int amount) {
		Log.i(StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, "") + amount + " " + currencyName);

		if (manager.callback != null) {
			manager.callback.onOfferReady(manager.buildPayload(currencyName, amount));
		}

		// Tracking runs whether or not a callback is set, always with a value of zero.
		manager.trackEvent(StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""), manager.placementName, StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""), 0.0, "", "", StringDecoder.decode(new byte[] {}, ""), manager.placementName);
	}
}
