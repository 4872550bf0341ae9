package ads3;

import android.app.Activity;
import android.content.Context;
import ads.limit.VideoAd;
import ads2.RewardedAdManager;
import strings.StringDecoder;

public class RewardedVideoAd2 extends VideoAd {

    public RewardedVideoAd2(Context context, String placement) {
        super(context, placement);
        setNetwork(StringDecoder.decode(new byte[]{}, ""));
        RewardedAdManager.getInstance().setAdListener(new RewardedVideoListener2(this));
    }

    @Override
    public boolean isAdLoaded() {
        return !isSdkLimitReached() && RewardedAdManager.getInstance().hasRewardedVideo("");
    }

    @Override
    public void show(Activity activity, String placement) {
        setPlacement(placement);
        RewardedAdManager.getInstance().showAd(activity, placement);
    }
}
