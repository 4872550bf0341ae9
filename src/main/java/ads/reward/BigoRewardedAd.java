/*
 * Adapts the shared Bigo AdManager singleton's rewarded video to VideoAd. Construction sets the
 * network name and registers a BigoRewardedListener, isAdLoaded gates readiness on the inherited
 * SDK limit, and show delegates to the singleton.
 */
package ads.reward;

import android.app.Activity;
import android.content.Context;
import ads.bigo.AdManager;
import ads.limit.VideoAd;
import strings.StringDecoder;

public class BigoRewardedAd extends VideoAd {

    public BigoRewardedAd(Context context, String placement) {
        super(context, placement);
        setNetwork(StringDecoder.decode(new byte[]{}, ""));
        init();
    }

    @Override
    public boolean isAdLoaded() {
        return !isSdkLimitReached() && AdManager.getInstance().isRewardReady();
    }

    @Override
    public void show(Activity activity, String source) {
        // Neither the activity nor the source is used.
        AdManager.getInstance().showRewardAd();
    }

    private void init(){
        AdManager.getInstance().setAdListener(new BigoRewardedListener(this));
    }
}
