/*
 * Exposes the ads2 InterstitialManager singleton as an InterstitialAd. Readiness is gated on the
 * SDK limit, and show records the placement and then delegates. An InterstitialNetworkListener
 * relays the manager's events back.
 */
package ads3;

import android.app.Activity;
import android.content.Context;
import ads.limit.InterstitialAd;
import ads2.InterstitialManager;
import strings.StringDecoder;

public class PlainInterstitialAd extends InterstitialAd {
    public PlainInterstitialAd(Context context, String placement) {
        super(context, placement);
        setNetwork(StringDecoder.decode(new byte[]{}, ""));
        InterstitialManager.getInstance().setAdListener(new InterstitialNetworkListener(this));
    }

    @Override
    public boolean isAdLoaded() {
        // The manager is consulted only while the SDK limit is not reached.
        return !isSdkLimitReached() && InterstitialManager.getInstance().isReady("");
    }

    @Override
    public void show(Activity activity, String placement) {
        setPlacement(placement);
        InterstitialManager.getInstance().show(activity, placement);
    }
}
