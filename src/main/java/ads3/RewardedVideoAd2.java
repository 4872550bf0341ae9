package ads3;

import android.app.Activity;
import android.content.Context;
import ads.limit.VideoAd;
import ads2.RewardedManager;
import strings.StringDecoder;

public class RewardedVideoAd2 extends VideoAd {

    public RewardedVideoAd2(Context context, String placement) {
        super(context, placement);
        setNetwork(StringDecoder.decode(new byte[]{}, ""));
        RewardedManager.getInstance().setAdListener(new RewardedVideoListener2(this));
    }

    @Override
    public boolean isAdLoaded() {
        return !isSdkLimitReached() && RewardedManager.getInstance().hasRewardedVideo("");
    }

    @Override
    public void show(Activity activity, String placement) {
        setPlacement(placement);
        RewardedManager.getInstance().showAd(activity, placement);
    }
}
