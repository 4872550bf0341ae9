/*
 * Singleton that configures and drives the offer-wall SDK. Callers set the SDK key, application,
 * placement and callback through chained setters, then call unloadOffers to connect and loadOffers
 * to request placement content. loadOffers does nothing until the SDK reports a connection.
 * Listener classes in the package call back into the manager to fetch balances, build currency
 * payloads and record tracking events. They share its placement name, its callback and the static
 * main-thread handler that the retry and balance tasks are posted to.
 */
package tapjoy;

import app.device.Tracker;
import app.device.UserStore;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.tapjoy.Tapjoy;

import java.util.Hashtable;

import strings.StringDecoder;

import offerwall.OfferListener;
import offerwall.OfferWallBase;

import org.json.JSONObject;

/**
 * Customized {@link OfferWallBase} using TapJoy SDK.
 */
public class TapjoyManager extends OfferWallBase {

	/**
	 * Attempt counter for the user ID retry task; it is static, shared by every run and never
	 * reset in this class.
	 */
	static int retryCount = 0;

	/**
	 * Handler bound to the main looper; the retry and balance-refresh tasks are posted to it, so
	 * they run on the UI thread.
	 */
	static final Handler handler = new Handler(Looper.getMainLooper());

	@SuppressLint("StaticFieldLeak")
	private static final TapjoyManager instance = new TapjoyManager();

	/**
	 * Connect options, filled by unloadOffers just before connecting; the table is not cleared
	 * between calls.
	 */
	private final Hashtable<String, String> connectParams = new Hashtable<>();

	/**
	 * Tapjoy placement to request content for.
	 */
	String placementName;
	private String sdkKey;
	private Application application;
	/**
	 * Receives the currency payloads.
	 */
	OfferListener callback;

	/**
	 * Defaults to true, so loadOffers shows the loading indicator unless setLoading(false) is
	 * called first.
	 */
	private boolean loading = true;

	final Runnable retryTask = new UserIdRetryTask(this);
	Runnable balanceTask = new BalanceRefreshTask(this);

	/**
	 * Use singleton. Enforce using {@link #getInstance()}.
	 */
	private TapjoyManager() {
	}

	/**
	 * Get singleton instance of this class.
	 *
	 * @return singleton instance
	 */
	public static TapjoyManager getInstance() {
		return instance;
	}

	/**
	 * Requests the current currency balance.
	 */
	public void fetchCurrencyBalance() {
		Tapjoy.getCurrencyBalance(new CurrencyBalanceListener(this));
	}

	/**
	 * Sets the Tapjoy SDK key.
	 *
	 * @param sdkKey the SDK key.
	 * @return this instance.
	 */
	public TapjoyManager setSdkKey(final String sdkKey) {
		this.sdkKey = sdkKey;
		return this;
	}

	public TapjoyManager setApplication(final Application application) {
		this.application = application;
		return this;
	}

	public TapjoyManager setLoading(final boolean loading) {
		this.loading = loading;
		return this;
	}

	public void setCallback(final OfferListener callback) {
		this.callback = callback;
	}

	public TapjoyManager setPlacementName(final String placementName) {
		this.placementName = placementName;
		return this;
	}

	final void registerEarnedCurrencyListener() {
		Tapjoy.setEarnedCurrencyListener(new EarnedCurrencyListener(this));
	}

	/**
	 * Initialize TapJoy SDK.
	 */
	@Override
	public void unloadOffers() {
		try {
			// Connecting needs a non-empty SDK key and an application; if either is missing, the
			// method logs and returns without connecting.
			if (TextUtils.isEmpty(sdkKey) || TextUtils.equals(sdkKey,
					StringDecoder.decode(new byte[]{}, ""))) {
				Log.v(StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""));
				return;
			}

			if (application == null) {
				Log.v(StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""));
				return;
			}

			connectParams.put(StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""));
			final String uid = UserStore.getUid();
			// Without a stored user ID, connecting still goes ahead, and the retry task starts
			// polling two seconds later to set the ID on the SDK once it appears.
			if (!TextUtils.isEmpty(uid)) {
				connectParams.put(StringDecoder.decode(new byte[] {}, ""), uid);
			} else {
				handler.postDelayed(retryTask, 2000L);
			}

			// The connect outcome goes to ConnectListener, whose success path fetches the balance
			// and registers the earned-currency listener.
			Tapjoy.connect(application, sdkKey, connectParams, new ConnectListener(this));
		} catch (final Exception e) {
			e.printStackTrace();
			Log.v(StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, "") + e.getMessage());
		}
	}

	/**
	 * Requests the placement content and shows it once ready.
	 */
	@Override
	public void loadOffers() {
		if (TextUtils.isEmpty(placementName) || TextUtils.equals(placementName, StringDecoder.decode(new byte[] {}, ""))) {
			Log.v(StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""));
		} else {
			Log.v(StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, "") + Tapjoy.isConnected());

			// Requests made before the connection completes are dropped, not queued.
			if (Tapjoy.isConnected()) {
				if (loading)
					showLoading();
				Tapjoy.getPlacement(placementName, new PlacementListener(this)).requestContent();
			}
		}
	}

	/**
	 * Builds the JSON payload for a currency update.
	 */
	final String buildPayload(final String currencyName, final int amount) {
		// Any JSON failure is printed, and a fixed fallback string is returned instead of an
		// exception being thrown.
		try {
			final JSONObject object = new JSONObject();
			object.putOpt(StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""));
			object.putOpt(StringDecoder.decode(new byte[] {}, ""), placementName);
			object.putOpt(StringDecoder.decode(new byte[] {}, ""), currencyName);
			object.putOpt(StringDecoder.decode(new byte[] {}, ""), amount);
			return object.toString();
		} catch (final Exception e) {
			e.printStackTrace();
		}
		return StringDecoder.decode(new byte[] {}, "");
	}

	public void setActivity(final Activity activity) {
	}

	/**
	 * Passes all ten values unchanged and in the same order to the tracker.
	 */
	final void trackEvent(final String eventType, final String currency, final String placementName, final String tokenName, final String tokenType, final double value, final String itemId, final String unitPrice, final String customData, final String payload) {
		Tracker.recordPurchaseDetailed(eventType, currency, placementName, tokenName, tokenType, value, itemId, unitPrice, customData, payload);
	}
}
