/*
 * Eagerly created singleton facade. initialize configures TapjoyManager from a map and routes its
 * callbacks through ListenerForwarder to the listener given to setListener. Opening a wall,
 * fetching data and attaching a view go to UrlOpener. setLoadingState and finishLoading act only
 * when the id matches the stored wall id, ignoring case.
 */
package offerwall;

import tapjoy.TapjoyManager;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.view.ViewGroup;

import app.rewards.UrlOpener;

import strings.StringDecoder;

import java.util.Map;

public class OfferWallSdk {
    private static final OfferWallSdk INSTANCE;
    private static String wallId = StringDecoder.decode(new byte[0], "");
    /**
     * Package-private so ListenerForwarder can read it; forwarding always uses whatever value is
     * current.
     */
    OfferListener listener;

    private OfferWallSdk() {
    }

    public static OfferWallSdk getInstance() {
        return INSTANCE;
    }

    public void openOfferWall(String offerId) {
        UrlOpener.getInstance().openUrl(offerId);
    }

    public void trackWall(String taskId, String category, int maxCount) {
        UrlOpener.getInstance().fetchData(taskId, category, maxCount);
    }

    public void setLoadingState(String id, boolean loading) {
        if (wallId.equalsIgnoreCase(id)) {
            // setLoading returns the manager, so the flag is set before loadOffers runs.
            TapjoyManager.getInstance().setLoading(loading).loadOffers();
        }
    }

    public void finishLoading(String id) {
        if (wallId.equalsIgnoreCase(id)) {
            TapjoyManager.getInstance().fetchCurrencyBalance();
        }
    }

    public void initialize(Application application, Map<String, String> map) {
        if (map != null) {
            String sdkKey = map.get(StringDecoder.decode(new byte[0], ""));
            String placementName = map.get(StringDecoder.decode(new byte[0], ""));
            // Both values must be non-empty and differ from a decoded reserved value; otherwise
            // setup is silently skipped and no callback is registered.
            if (!TextUtils.isEmpty(sdkKey) && !TextUtils.equals(sdkKey, StringDecoder.decode(new byte[0], "")) && !TextUtils.isEmpty(placementName) && !TextUtils.equals(placementName, StringDecoder.decode(new byte[0], ""))) {
                TapjoyManager.getInstance().setSdkKey(sdkKey).setPlacementName(placementName).setApplication(application).unloadOffers();
                // The forwarder is registered only after the manager has been configured and
                // unloadOffers has run.
                TapjoyManager.getInstance().setCallback(new ListenerForwarder(this));
            }
        }
    }

    public void showInView(Activity activity, ViewGroup viewGroup) {
        UrlOpener.getInstance().attach(activity, viewGroup);
    }

    public void setListener(OfferListener offerListener) {
        this.listener = offerListener;
    }

    static {
        INSTANCE = new OfferWallSdk();
    }
}
