/*
 * Base for SDK video ads. It tags the ad type at construction, holds one VideoAdListener, and
 * reports readiness by combining the subclass's isAdLoaded with SdkAd's loop limits.
 */
package ads.limit;

import android.app.Activity;
import android.content.Context;
import strings.StringDecoder;

/**
 * 视屏广告基类
 */
public abstract class VideoAd extends SdkAd {


    private static String keyPrefix = StringDecoder.decode(new byte[]{}, "");
    @Override
    String getKeyPrefix() {
        // Keys the persisted SDK loop counter per sdk. It is called from the SdkAd constructor, so
        // it may use only the static prefix and sdk, both set by then.
        return keyPrefix+sdk;
    }

    public VideoAd(Context context, String sdk) {
        super(context,sdk);
        setAdType(StringDecoder.decode(new byte[]{}, ""));
    }


    /**
     * 展示广告
     */
    public abstract void show(Activity activity, String rewardType);

    /**
     * Returns the same listener as getAdListener.
     */
    public VideoAdListener getListener() {
        return listener;
    }

    /**
     * 事件监听
     */
    private VideoAdListener listener;

    public void setListener(VideoAdListener listener) {
        this.listener = listener;
    }


    /**
     * 广告已加载且未受限
     */
        public boolean isReady() {
            boolean isReady = isAdLoaded() && !isLimited();
            return isReady;
        }

    public VideoAdListener getAdListener() {
        return listener;
    }

    /**
     * 检查SDK广告是否可用
     */
    public abstract boolean isAdLoaded();

}
