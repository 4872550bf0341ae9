/*
 * Tracks how often one ad has been shown and decides whether it has hit its limits. The limits are
 * a loop count, a time interval since the first show, and, for one decoded strategy only, a show
 * count saved in Preferences. recordShow advances the counters; needsLoad reports true one show
 * before the loop limit, and isLimited reports true at it. resetLoopState and clearLoopState clear
 * the loop count and timer but leave the show count alone. Subclasses set adType, which also forms
 * the preferences key.
 */
package ads.limit;

import app.core.Preferences;
import android.content.Context;
import android.util.Log;
import strings.StringDecoder;

public abstract class BaseAd {

    /**
     * 日志标签
     */
    protected final String TAG = StringDecoder.decode(new byte[]{}, "");

    /***
     * n次循环显示广告。负数代表无限
     */
    protected int maxLoops = -1;


    /**
     * 显示时间间隔（秒）
     */
    protected int intervalSeconds = -1;

    /***
     * 控前循环次数
     */
    protected int loopCounter = 0;
    /**
     * Used here only to write the show count to Preferences.
     */
    private Context context;
    /**
     * 上一次显示时间（用于控制间隔）
     */
    protected long lastShowTime = 0;

    /***
     * 控制策略类型
     */
    protected String strategy = "";

    /***
     * 广告类型
     */
    protected String adType = "";
    /**
     * 广告放置位置标识
     */
    private String placement = "";
    /**
     * 网络名称
     */
    private String network = "";

    protected String mediationId = "";
    /**
     * 构造方法
     */
    public BaseAd(Context context,String strategy) {
        this.context = context;
        this.strategy = strategy;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }

    public void setMediationId(String mediationId) {
        this.mediationId = mediationId;
    }

    public void setStrategy(String strategy) {
        this.strategy = strategy;
    }


    /**
     * 记录一次展示
     */
    public void recordShow() {
        // 增加循环次数
        loopCounter++;
        // lastShowTime marks only the first show after a reset, so the interval runs from that
        // show, not from the latest one.
        if (lastShowTime == 0) {
            lastShowTime = System.currentTimeMillis();
        }
        // Only under this one strategy is the show count kept and saved under getCacheKey; under
        // other strategies it never advances.
        if(StringDecoder.decode(new byte[]{}, "").equals(strategy)) {
            showCount++;
            Preferences.putInt(context,getCacheKey(),showCount);
        }
    }

    /**
     * 重置循环计数与上次显示时间
     */
    public void resetLoopState() {
        loopCounter = 0;
        lastShowTime = 0;
    }

    /**
     * 判断下一次显示后是否达到限制
     *
     * @return 是否达到限制
     */
    public boolean needsLoad() {
        // Example with maxLoops 3: loopCounter 2 gives true, so a replacement can load before the
        // third show makes isLimited true. A maxLoops of 0 or less turns the loop check off, and
        // the interval is not checked here.
        boolean timeToLoad = ((maxLoops > 0 ? loopCounter >= maxLoops - 1 : false) ||

                (isShowLimitReached())
        )
        ;


        if(StringDecoder.decode(new byte[]{}, "").equals(strategy)){
            Log.v(TAG, strategy + StringDecoder.decode(new byte[]{}, "") + timeToLoad + StringDecoder.decode(new byte[]{}, "") + loopCounter + StringDecoder.decode(new byte[]{}, "") +
                    maxLoops + StringDecoder.decode(new byte[]{}, "") + showCount + StringDecoder.decode(new byte[]{}, "")
                    + maxShowCount);
        }else{
            Log.v(TAG, strategy + StringDecoder.decode(new byte[]{}, "") + timeToLoad
                    + StringDecoder.decode(new byte[]{}, "") + loopCounter +
                    StringDecoder.decode(new byte[]{}, "")
                    + maxLoops);
        }
        return timeToLoad;


    }

    public String getNetwork() {
        return network;
    }


    /**
     * 判断是否达到限制
     *
     * @return 是否达到限制
     */
    public boolean isLimited() {
        // An intervalSeconds of 0 or less disables the time check; otherwise this is true once the
        // interval has passed since the first show after a reset.
        boolean intervalElapsed = intervalSeconds > 0 ? isIntervalElapsed() : false; //间隔 intervalSeconds 秒
        boolean timeToLoad = ((maxLoops > 0 ? loopCounter >= maxLoops : false) ||  //广告循环次数达到  maxLoops 次
                intervalElapsed ||
                (isShowLimitReached())
                //展示次数达到上限
        )
        ;


        if(StringDecoder.decode(new byte[]{}, "").equals(strategy)){
            Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + adType + StringDecoder.decode(new byte[]{}, "") + strategy + StringDecoder.decode(new byte[]{}, "") + timeToLoad
                    + StringDecoder.decode(new byte[]{}, "") + intervalElapsed + StringDecoder.decode(new byte[]{}, "") +  loopCounter + StringDecoder.decode(new byte[]{}, "") +
                    maxLoops + StringDecoder.decode(new byte[]{}, "") + showCount + StringDecoder.decode(new byte[]{}, "") + maxShowCount);
        }else{
            Log.v(TAG,  StringDecoder.decode(new byte[]{}, "") + adType + StringDecoder.decode(new byte[]{}, "") + strategy
                            + StringDecoder.decode(new byte[]{}, "") + timeToLoad + StringDecoder.decode(new byte[]{}, "") + intervalElapsed +
                            StringDecoder.decode(new byte[]{}, "") + loopCounter + StringDecoder.decode(new byte[]{}, "") +
                    maxLoops
            );
        }
        return timeToLoad;


    }

    public void setMaxLoops(int maxLoops) {
        this.maxLoops = maxLoops;
    }
    /**
     * Counts shows only under the strategy checked in recordShow; setShowCount can seed it, for
     * example from a saved value.
     */
    private int showCount = 0;

    public int getShowCount() {
        return showCount;
    }

    public String getStrategy() {
        return strategy;
    }

    /**
     * -1 means no cap; isShowLimitReached ignores the count while it is -1.
     */
    private int maxShowCount = -1;

    private boolean resetPending = false;

    public void setMaxShowCount(int maxShowCount) {
        this.maxShowCount = maxShowCount;
    }

    public int getMaxShowCount() {
        return maxShowCount;
    }
    public void setShowCount(int showCount) {
        this.showCount = showCount;
    }
    /**
     * @return 广告放置位置标识
     */
    public String getPlacement() {
        return placement;
    }



    /**
     * 设置两次显示应当等待的时间
     *
     * @param timeIntervalSeconds 间隔秒数
     */
    public void setIntervalSeconds(int timeIntervalSeconds) {
        this.intervalSeconds = timeIntervalSeconds;
    }


    protected boolean isIntervalElapsed() {
        if (lastShowTime == 0) // 表示从未显示过
            return false;
        // Elapsed time becomes whole seconds by integer division and is compared strictly. With
        // intervalSeconds 30, 30.9 s elapsed gives 30 > 30, which is false, and 31 s gives true.
        return (System.currentTimeMillis() - lastShowTime) / 1000 > intervalSeconds; // 检查是否已经过去了设定的时间（秒数）
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public String getMediationId() {
        return mediationId;
    }
    public boolean isShowLimitReached(){
        // True only for the one strategy and a cap other than -1. A maxShowCount of 0 makes it
        // true from the start, since 0 >= 0.
        boolean val = (StringDecoder.decode(new byte[]{}, "").equals(strategy) && (showCount >= maxShowCount)) && (maxShowCount != -1);
        return val;
    }

    /**
     * Has the same effect as resetLoopState.
     */
    public void clearLoopState() {
        loopCounter = 0;
        lastShowTime = 0;
    }
    /**
     * Depends only on adType, so every BaseAd of the same type shares one stored count.
     */
    public String getCacheKey(){
        return StringDecoder.decode(new byte[]{}, "") + adType;
    }

}
