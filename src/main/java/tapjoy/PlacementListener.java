/*
 * Follows a placement request made by the manager's loadOffers. A request result, whether success
 * or failure, hides the loading indicator. Content is shown as soon as the placement reports it
 * ready, either on request success or on the ready notification. Showing content records a
 * tracking event, and dismissing it schedules a balance refresh on the manager's main-thread
 * handler. Clicks, purchase requests and reward requests are only logged.
 */
package tapjoy;

import android.util.Log;

import com.tapjoy.TJActionRequest;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;

import strings.StringDecoder;

class PlacementListener implements TJPlacementListener {

	final TapjoyManager manager;

	PlacementListener(TapjoyManager manager) {
		this.manager = manager;
	}

	@Override
	public void onClick(TJPlacement tjPlacement) {
		Log.v(StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, "") + tjPlacement.getName());
	}

	@Override
	public void onRequestSuccess(TJPlacement tjPlacement) {
		manager.hideLoading();
		Log.v(StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, "") + tjPlacement.isContentReady());

		// Content may not be ready yet when the request succeeds; in that case onContentReady
		// shows it later.
		if (tjPlacement.isContentReady()) {
			tjPlacement.showContent();
		}
	}

	@Override
	public void onRequestFailure(TJPlacement tjPlacement, TJError tjError) {
		Log.v(StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, "") + tjError.code + StringDecoder.decode(new byte[] {}, "") + tjError.message);

		manager.hideLoading();
	}

	@Override
	public void onContentReady(TJPlacement tjPlacement) {
		Log.v(StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, "") + tjPlacement.getName());

		if (tjPlacement.isContentReady()) {
			tjPlacement.showContent();
		}
	}

	@Override
	public void onContentShow(TJPlacement tjPlacement) {
		Log.v(StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, "") + tjPlacement.getName());

		manager.trackEvent(StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""), manager.placementName, StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""), 0.0, "", "", StringDecoder.decode(new byte[] {}, ""), manager.placementName);
	}

	@Override
	public void onContentDismiss(TJPlacement tjPlacement) {
		Log.v(StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""));
		// Posts the shared balance task 3500 ms later on the main looper, so the balance refresh
		// runs after the dismissal rather than at once.
		TapjoyManager.handler.postDelayed(manager.balanceTask, 3500L);
	}

	@Override
	public void onPurchaseRequest(TJPlacement tjPlacement, TJActionRequest tjActionRequest, String token) {
		Log.v(StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""));
	}

	@Override
	public void onRewardRequest(TJPlacement tjPlacement, TJActionRequest tjActionRequest, String itemId, int quantity) {
		Log.v(StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""));
	}
}
