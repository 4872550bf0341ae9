/*
 * Receives balance query results from the SDK. A successful response is logged and, when a
 * callback is set, forwarded to it as a payload built by the manager; a failure is only logged.
 */
package tapjoy;

import android.util.Log;

import com.tapjoy.TJGetCurrencyBalanceListener;

import strings.StringDecoder;

import org.json.JSONObject;

class CurrencyBalanceListener implements TJGetCurrencyBalanceListener {

	final TapjoyManager manager;

	CurrencyBalanceListener(TapjoyManager manager) {
		this.manager = manager;
	}

	@Override
	public void onGetCurrencyBalanceResponse(String currencyName, int balance) {
		Log.d(StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, "") + currencyName + StringDecoder.decode(new byte[] {}, "") + balance);
		try {
			JSONObject object = new JSONObject();
			object.putOpt(StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""));
			object.putOpt(StringDecoder.decode(new byte[] {}, ""), manager.placementName);
			object.putOpt(StringDecoder.decode(new byte[] {}, ""), currencyName);
			object.putOpt(StringDecoder.decode(new byte[] {}, ""), balance);

			// The callback is optional; without one the balance is only logged and nothing is
			// forwarded.
			if (manager.callback != null) {
				manager.callback.onOfferError(manager.buildPayload(currencyName, balance));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onGetCurrencyBalanceResponseFailure(String error) {
		Log.i(StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, "") + error);
	}
}
