package ads.reward;

import android.app.Activity;
import android.content.Context;
import ads.RewardedAdManager2;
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
        return !isSdkLimitReached() && RewardedAdManager2.getInstance().showRewardedAdIfReady();
    }

    @Override
    public void show(Activity activity, String source) {
        setPlacement(source);
        RewardedAdManager2.getInstance().showRewardedAd();
    }


    private void init(){
        RewardedAdManager2.getInstance().setRewardedListener(new FenreriaRewardListener(this));
    }
}
