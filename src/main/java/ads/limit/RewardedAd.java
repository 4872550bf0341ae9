/*
 * Base for rewarded ads that uses BaseAd's limit checks. A subclass supplies show, which reports
 * success as a boolean, and hasRewardedVideo, while the ad holds a BaseAdListener for events.
 */
package ads.limit;

import android.app.Activity;
import android.content.Context;
import strings.StringDecoder;

public abstract class RewardedAd extends BaseAd {



    public RewardedAd(Context context, String strategy) {
        super(context,strategy);
        setAdType(StringDecoder.decode(new byte[]{}, ""));
    }
    /**
     * 事件监听
     */
    private BaseAdListener listener;


    public void setListener(BaseAdListener listener) {
        this.listener = listener;
    }

    /**
     * Ready whenever BaseAd.isLimited finds no loop, interval or show-count limit; loading state
     * is not checked.
     */
    public boolean isReady() {
        return !isLimited();
    }

    /**
     * 展示广告
     */
    public abstract boolean show(Activity activity, String placement);

    public BaseAdListener getListener() {
        return listener;
    }

    /**
     * 是否存在指定奖励视频
     */
    public abstract boolean hasRewardedVideo(String rewardType);





}
