/*
 * Adapts the FenreriaManager singleton's rewarded ad to VideoAd and registers a
 * FenreriaRewardListener at construction. Readiness depends on the inherited SDK limit and on the
 * singleton's showRewardedAdIfReady result, checked in that order.
 */
package ads.reward;

import android.app.Activity;
import android.content.Context;
import ads.FenreriaManager;
import ads.limit.VideoAd;
import strings.StringDecoder;

public class FenreriaRewardAd extends VideoAd {

    public FenreriaRewardAd(Context context, String placement) {
        super(context, placement);
        setNetwork(StringDecoder.decode(new byte[]{}, ""));
        init();
    }

    @Override
    public boolean isAdLoaded() {
        // Because && short-circuits, showRewardedAdIfReady is never called once the limit is
        // reached.
        return !isSdkLimitReached() && FenreriaManager.getInstance().showRewardedAdIfReady();
    }

    @Override
    public void show(Activity activity, String source) {
        setPlacement(source);
        FenreriaManager.getInstance().showRewardedAd();
    }


    private void init(){
        FenreriaManager.getInstance().setRewardedListener(new FenreriaRewardListener(this));
    }
}
