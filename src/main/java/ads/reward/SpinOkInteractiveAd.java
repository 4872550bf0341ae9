/*
 * Presents the SpinManager singleton's current interactive as an InterstitialAd. The constructor
 * sets the network and registers a SpinOkInteractiveListener as the singleton's secondary
 * listener, isAdLoaded checks the SDK limit before the interactive, and show sets the placement
 * and then opens it.
 */
package ads.reward;

import android.app.Activity;
import android.content.Context;
import ads.limit.InterstitialAd;
import ads.spin.SpinManager;
import strings.StringDecoder;

public class SpinOkInteractiveAd extends InterstitialAd {
    public SpinOkInteractiveAd(Context context, String placement) {
        super(context, placement);
        setNetwork(StringDecoder.decode(new byte[]{}, ""));
        init();
    }

    @Override
    public boolean isAdLoaded() {
        return  !isSdkLimitReached() && SpinManager.getInstance().isCurrentInteractiveReady();
    }

    @Override
    public void show(Activity activity, String placement) {
        setPlacement(placement);
        SpinManager.getInstance().openCurrentInteractive();
    }

    private void init(){
        SpinManager.getInstance().setSecondaryListener(new SpinOkInteractiveListener(this));
    }
}
