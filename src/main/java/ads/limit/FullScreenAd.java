/*
 * Base for full-screen ads that replaces BaseAd's limit check with an interval-only check, so loop
 * and show-count settings do not affect isReady. Subclasses load the ad and show it for an int
 * placement, and events go to the held AdEventListener.
 */
package ads.limit;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import strings.StringDecoder;
import ads2.AdEventListener;

/**
 * 全屏广告基类
 */
public abstract class FullScreenAd extends BaseAd {


    public FullScreenAd(Context context,String strategy) {
        super(context,strategy);
        setAdType(StringDecoder.decode(new byte[]{}, ""));
    }

    /**
     * 事件监听器
     */
    private AdEventListener adListener;

    public boolean isReady() {
        return !isLimited();
    }

    public void setAdListener(AdEventListener adListener) {
        this.adListener = adListener;
    }

    /**
     * 仅按显示间隔判断是否受限
     */
    @Override
    public boolean isLimited() {
        // True only when intervalSeconds is positive and more than that many whole seconds have
        // passed since lastShowTime, which recordShow sets at the first show after a reset. Before
        // any show it stays false.
        boolean adType = (intervalSeconds > 0) ? isIntervalElapsed() : false; //间隔 intervalSeconds 秒
        Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + this.adType + StringDecoder.decode(new byte[]{}, "") + strategy + StringDecoder.decode(new byte[]{}, "") + adType + StringDecoder.decode(new byte[]{}, "") + adType);
        return adType;
    }

    public AdEventListener getAdListener() {
        return adListener;
    }

    /**
     * 装载投放广告
     */
    public abstract void loadAd();


    /**
     * 展示广告
     * @param placement 放置位置标识
     */
    public abstract void show(Activity activity, int placement);
}
