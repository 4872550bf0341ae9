/*
 * Exposes LegacySdk's static interstitial API as an InterstitialAd, with a NetworkAdListener
 * registered at construction to relay its events.
 */
package ads3;

import android.app.Activity;
import android.content.Context;
import ads.limit.InterstitialAd;
import strings.StringDecoder;
import legacy.LegacySdk;

public class MultiInterstitialAd extends InterstitialAd {
    public MultiInterstitialAd(Context context, String placement) {
        super(context, placement);
        setNetwork(StringDecoder.decode(new byte[]{}, ""));
        LegacySdk.setInterstitialAdListener(new NetworkAdListener(this));
    }

    @Override
    public boolean isAdLoaded() {
        // Because && short-circuits, LegacySdk is not queried once the SDK limit is reached.
        return !isSdkLimitReached() && LegacySdk.isAdReady("");
    }

    @Override
    public void show(Activity activity, String placement) {
        setPlacement(placement);
        LegacySdk.showInterstitial(activity, placement);
    }
}
