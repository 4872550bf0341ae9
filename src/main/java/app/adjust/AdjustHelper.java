/*
 * Wraps the Adjust SDK behind static calls. init builds the config and starts the SDK. The
 * attribution callback it installs saves the attributed network in Preferences, then forwards the
 * attribution to whatever listener is registered at that moment. Event methods drop a null or
 * empty token before it reaches Adjust. resolveCampaignSource prefers the live attribution and
 * falls back to the saved network.
 */
package app.adjust;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.OnAttributionChangedListener;

import app.core.Preferences;
import com.android.game.BuildConfig;
import com.unity3d.sdk.core.AppRuntime;

// The app's calls into Adjust: start, events with and without revenue, attribution.
public final class AdjustHelper {
    private static final String TAG = "AdjustHelper";
    private static final String NETWORK_KEY = "adjust_network";
    /**
     * Read each time an attribution arrives, not at init, so it may be set before or after init;
     * null means nothing is forwarded.
     */
    private static OnAttributionChangedListener attributionListener;

    private AdjustHelper() {
    }

    public static void setOnAttributionChangedListener(OnAttributionChangedListener listener) {
        attributionListener = listener;
    }

    public static void init(Application application, String appToken) {
        AdjustConfig config = new AdjustConfig(application, appToken,
                BuildConfig.DEBUG ? AdjustConfig.ENVIRONMENT_SANDBOX : AdjustConfig.ENVIRONMENT_PRODUCTION);
        config.setOnAttributionChangedListener(attribution -> {
            // Only a non-null network is saved, so an attribution without one keeps the earlier
            // saved value.
            if (attribution != null && attribution.network != null) {
                Preferences.putString(application, NETWORK_KEY, attribution.network);
            }
            if (attributionListener != null) {
                attributionListener.onAttributionChanged(attribution);
            }
        });
        Adjust.onCreate(config);
    }

    public static void trackEvent(String eventToken) {
        if (!TextUtils.isEmpty(eventToken)) {
            Adjust.trackEvent(new AdjustEvent(eventToken));
        }
    }

    public static void trackEventLogged(String eventToken) {
        // Logs the token at verbose level, even a null or empty one that trackEvent then drops.
        Log.v(TAG, "track " + eventToken);
        trackEvent(eventToken);
    }

    public static void trackRevenueEvent(String eventToken, double revenue, String currency) {
        trackEventWithRevenue(eventToken, revenue, currency, null);
    }

    public static void trackEventWithRevenue(String eventToken, double revenue, String currency, String orderId) {
        if (TextUtils.isEmpty(eventToken)) {
            return;
        }
        AdjustEvent event = new AdjustEvent(eventToken);
        // Revenue and currency are passed unchanged; the order id is attached only when it is
        // non-null.
        event.setRevenue(revenue, currency);
        if (orderId != null) {
            event.setOrderId(orderId);
        }
        Adjust.trackEvent(event);
    }

    public static void onResume() {
        Adjust.onResume();
    }

    public static void onPause() {
        Adjust.onPause();
    }

    public static String getAttribution() {
        AdjustAttribution attribution = Adjust.getAttribution();
        // Returns an empty string, not null, while Adjust has no attribution.
        return attribution == null ? "" : attribution.toString();
    }

    // The campaign source: the attributed network, or the one saved from an earlier attribution.
    public static String resolveCampaignSource() {
        AdjustAttribution attribution = Adjust.getAttribution();
        return attribution != null && attribution.network != null ? attribution.network : getSavedNetwork();
    }

    public static String getSavedNetwork() {
        // Reads through AppRuntime's context rather than the Application given to init; returns an
        // empty string when no attribution was ever saved.
        return Preferences.getString(AppRuntime.getContext(), NETWORK_KEY, "");
    }
}
