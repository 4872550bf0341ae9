package ads3;

import android.app.Activity;
import android.content.Context;
import ads.limit.VideoAd;
import strings.StringDecoder;
import events.EventConfigHandler;

public class LegacyRewardedAd extends VideoAd {

    public LegacyRewardedAd(Context context, String placement) {
        super(context, placement);
        setAdType(StringDecoder.decode(new byte[]{}, ""));
        setNetwork(StringDecoder.decode(new byte[]{}, ""));
        EventConfigHandler.setListener(new LegacyRewardedListener(this));
    }

    @Override
    public boolean isAdLoaded() {
        return !isSdkLimitReached() && EventConfigHandler.isReady("");
    }

    @Override
    public void show(Activity activity, String placement) {
        setPlacement(placement);
        EventConfigHandler.show(activity, placement);
    }
}
