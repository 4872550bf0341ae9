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
    OfferListener listener;

    private OfferWallSdk() {
    }

    public static OfferWallSdk getInstance() {
        return INSTANCE;
    }

    public void openOfferWall(String str) {
        UrlOpener.getInstance().openUrl(str);
    }

    public void trackWall(String str, String str2, int i) {
        UrlOpener.getInstance().fetchData(str, str2, i);
    }

    public void setLoadingState(String str, boolean z) {
        if (wallId.equalsIgnoreCase(str)) {
            TapjoyManager.getInstance().setLoading(z).loadOffers();
        }
    }

    public void finishLoading(String str) {
        if (wallId.equalsIgnoreCase(str)) {
            TapjoyManager.getInstance().fetchCurrencyBalance();
        }
    }

    public void initialize(Application application, Map<String, String> map) {
        if (map != null) {
            String str = map.get(StringDecoder.decode(new byte[0], ""));
            String str2 = map.get(StringDecoder.decode(new byte[0], ""));
            if (!TextUtils.isEmpty(str) && !TextUtils.equals(str, StringDecoder.decode(new byte[0], "")) && !TextUtils.isEmpty(str2) && !TextUtils.equals(str2, StringDecoder.decode(new byte[0], ""))) {
                TapjoyManager.getInstance().setSdkKey(str).setPlacementName(str2).setApplication(application).unloadOffers();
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
        OfferWallSdk offerWallSdk = new OfferWallSdk();
        INSTANCE = offerWallSdk;
    }
}
