/*
 * Native template ad built on VideoAd that adds a persisted show count with an optional cap to
 * SdkAd's per-instance and per-SDK loop limits. The count is read from Preferences under
 * getCacheKey in the constructor and written back on each recordShow, so the cap holds across
 * restarts. needsLoad answers one show early for the loop limits, isLimited answers at them, and
 * isReady also requires isAdLoaded. Template type, countdown and URL are stored settings read back
 * through getters.
 */
package ads.limit;

import app.core.Preferences;
import android.app.Activity;
import android.content.Context;
import android.util.Log;
import com.unity3d.sdk.core.AppRuntime;
import strings.StringDecoder;

/**
 * 原生模版广告
 */
public abstract class NativeTemplateAd extends VideoAd {


    private static String keyPrefix = StringDecoder.decode(new byte[]{}, "");
    @Override
    String getKeyPrefix() {
        // Uses this class's own static prefix in place of VideoAd's to key sdkLoopCounter. It runs
        // from the SdkAd constructor, so it relies only on static state and sdk.
        return keyPrefix+sdk;
    }

    public NativeTemplateAd(Context context, String sdk) {
        super(context,sdk);
        setAdType(StringDecoder.decode(new byte[]{}, ""));
        // Restores the show count saved under getCacheKey, defaulting to 0. The field initializer
        // has already run after super(), so this value is not overwritten.
        showCount = Preferences.getInt(context,getCacheKey(),0);
    }

    /**
     * 模版时间倒计时（秒）
     */
    private int checkTime = 0;



    /**
     * 模版类型
     */
    private int templateType = 1;

    /**
     * 广告的URL地址（可选）
     */
    private String url = null;

    /**
     * @return 是否达到展示次数上限
     */
    public boolean isShowLimitReached(){
        // Cap check in which -1 means unlimited; unlike BaseAd, no strategy is consulted. Example:
        // maxShowCount 5 with showCount 5 gives true.
        return (showCount >= maxShowCount) && (maxShowCount != -1);
    }
    /**
     * 获取模版时间倒计时
     * @return 模版时间倒计时（秒）
     */
    public int getCheckTime() {
        return checkTime;
    }


    @Override
    public boolean needsLoad() {
        // Fires one show before either loop limit: with maxLoops 3, loopCounter 2 gives true while
        // isLimited is still false. The show cap, by contrast, is checked at the cap itself, not
        // one before.
        boolean adType = (maxLoops > 0 ? loopCounter >= maxLoops - 1 : false) ||
                (sdkLoopLimit > 0 ? sdkLoopCounter >= sdkLoopLimit - 1 : false)
        || (showCount >= maxShowCount && maxShowCount != -1)



        ;
        Log.v(StringDecoder.decode(new byte[]{}, ""), sdk + StringDecoder.decode(new byte[]{}, "") + adType);
        return adType;
    }

    private int showCount = 0;

    @Override
    public void recordShow() {
        super.recordShow();
        showCount++;
        // Persists through AppRuntime's context, not the one passed to the constructor, under the
        // same key the constructor reads.
        Preferences.putInt(AppRuntime.getContext(),getCacheKey(),showCount);
    }

    @Override
    public boolean isReady() {
        return isAdLoaded() && !isLimited();
    }


    /**
     * 获取模版类型
     * @return 模版类型
     */
    public int getTemplateType() {
        return templateType;
    }

    /**
     * 获取广告的URL地址
     * @return 广告的URL地址
     */
    public String getUrl() {
        return url;
    }

    @Override
    public abstract boolean isAdLoaded();


    /**
     * 显示广告
     */

    @Override
    public abstract void show(Activity activity, String placement);

    @Override
    public boolean isLimited() {
        int maxLoops = this.maxLoops;
        int loopCounter = this.loopCounter;
        int sdkLoopLimit = this.sdkLoopLimit;
        int sdkLoopCounter = this.sdkLoopCounter;
        int maxShowCount = this.maxShowCount;
        // && binds tighter than ||, so the show cap counts only when maxShowCount is not -1, while
        // each loop check applies whenever its limit is positive.
        boolean adType = (maxLoops > 0 ? loopCounter >= maxLoops : false) ||
                (sdkLoopLimit > 0 ? sdkLoopCounter >= sdkLoopLimit : false)  //SDK 循环次数达到上限
        || (showCount >= maxShowCount) && (maxShowCount != -1);


        Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + getAdType() + StringDecoder.decode(new byte[]{}, "") + sdk + StringDecoder.decode(new byte[]{}, "") + adType + StringDecoder.decode(new byte[]{}, "") + loopCounter + StringDecoder.decode(new byte[]{}, "") +
                maxLoops + StringDecoder.decode(new byte[]{}, "") + sdkLoopCounter + StringDecoder.decode(new byte[]{}, "") + sdkLoopLimit +
                StringDecoder.decode(new byte[]{}, "") + maxShowCount +
                StringDecoder.decode(new byte[]{}, "") + showCount
        );
        return adType;


    }

    public void setMaxShowCount(int showCount) {
        maxShowCount = showCount;
    }
    public int getMaxShowCount(){
        return maxShowCount;
    }
    private int maxShowCount = -1;
    public void setCheckTime(int time) {
        this.checkTime = time;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTemplateType(int type) {
        this.templateType = type;
    }
    /**
     * Key for the persisted show count. It depends only on sdk, so instances for the same sdk
     * share one count.
     */
    public String getCacheKey(){
        return StringDecoder.decode(new byte[]{}, "") + sdk;
    }


}
