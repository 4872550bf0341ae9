/*
 * Applies two loop limits to an SDK-backed ad. loopCounter applies to this instance only, while
 * sdkLoopCounter is loaded from Preferences in the constructor and saved after every recordShow or
 * resetLoopState, so it survives restarts. needsLoad turns true one show before either limit and
 * isLimited turns true at it; a limit of 0 or less turns its check off. setResetPending makes the
 * next recordShow zero loopCounter.
 */
package ads.limit;

import app.core.Preferences;
import android.content.Context;
import android.util.Log;
import strings.StringDecoder;

public abstract class SdkAd {

    /**
     * 日志标签
     */
    protected final String TAG = StringDecoder.decode(new byte[]{}, "");
    /**
     * 在sdk内循环控制
     */
    protected int sdkLoopLimit = -1;

    protected int maxLoops = -1;
    protected int loopCounter = 0;
    private Context context;
    protected int sdkLoopCounter = 0;
    /**
     * 广告的SDK标识
     */
    protected String sdk = "";
    /**
     * 网络名称
     */
    private String network = "";

    public SdkAd(Context context, String sdk) {
        this.context = context;
        this.sdk = sdk;
        // Calls the subclass's getKeyPrefix before subclass fields are initialized, so that method
        // may use only static state and sdk, which is set just above.
        sdkLoopCounter = Preferences.getInt(context,getKeyPrefix(),0);
    }

    private void persistCounter() {
        Preferences.putInt(context,getKeyPrefix(),sdkLoopCounter);
    }

    public void setResetPending(boolean resetPending) {
        this.resetPending = resetPending;
    }

    private boolean resetPending = false;
    public void setNetwork(String network) {
        this.network = network;
    }
    ;



    /**
     * 广告放置位置标识
     */
    private String placement = "";

    public void setPlacement(String placement) {
        this.placement = placement;
    }



    /**
     * 记录一次展示
     */
    public void recordShow() {
        // 增加循环次数
        loopCounter++;
        sdkLoopCounter++;
        // Both counters are incremented first and only loopCounter is zeroed. After a pending
        // reset, loopCounter is 0 while sdkLoopCounter keeps its new count.
        if(resetPending){
            resetLoopCount();
            resetPending = false;
        }
        persistCounter();
    }

    /**
     * 重置循环计数并保存
     */
    public void resetLoopState() {
        loopCounter = 0;
        sdkLoopCounter=0;
        persistCounter();
    }

    /**
     * 判断下一次显示后是否达到限制
     *
     * @return 是否达到限制
     */
    public boolean needsLoad() {
        // Example with sdkLoopLimit 3 and 2 saved: this is true while isLimited is false, and
        // after the next recordShow the count is 3 and isLimited turns true.
        boolean adType = (maxLoops > 0 ? loopCounter >= maxLoops - 1 : false) ||
                (sdkLoopLimit > 0 ? sdkLoopCounter >= sdkLoopLimit - 1 : false);
        Log.v(TAG,  sdk + StringDecoder.decode(new byte[]{}, "") + adType);
        return adType;


    }

    // 广告类型
    private String adType = "";

    public String getAdType() {
        return adType;
    }

    public String getNetwork(){
        return network;
    }
    ;


    public String getSdk() {
        return sdk;
    }

    /**
     * 判断是否达到限制
     *
     * @return 是否达到限制
     */
    public boolean isLimited() {
        boolean adType = (maxLoops > 0 ? loopCounter >= maxLoops : false) ||  //广告循环次数达到  maxLoops 次
                (sdkLoopLimit > 0 ? sdkLoopCounter >= sdkLoopLimit : false);

        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + this.adType + StringDecoder.decode(new byte[]{}, "") + sdk + StringDecoder.decode(new byte[]{}, "") + adType + StringDecoder.decode(new byte[]{}, "") + loopCounter + StringDecoder.decode(new byte[]{}, "") +
                maxLoops + StringDecoder.decode(new byte[]{}, "") + sdkLoopCounter + StringDecoder.decode(new byte[]{}, "") +
                sdkLoopLimit

        );
        return adType;


    }

    /**
     * @return 广告放置位置标识
     */
    public String getPlacement() {
        return placement;
    }
    /**
     * Clears only the in-memory loopCounter; the persisted sdkLoopCounter is kept.
     */
    public void resetLoopCount() {
        loopCounter=0;
    }

    public void setSdkLoopLimit(int sdkLoopLimit) {
        this.sdkLoopLimit = sdkLoopLimit;
    }



    protected void setAdType(String adType) {
        this.adType = adType;
    }

    /**
     * Sets maxLoops, the per-instance loop cap, not the SDK cap.
     */
    public void setLoopCount(int maxLoops) {
        this.maxLoops = maxLoops;
    }


    /**
     * Same SDK test that isLimited uses, without the loop check or logging.
     */
    public boolean isSdkLimitReached(){
        return sdkLoopLimit>0 && sdkLoopCounter >= sdkLoopLimit;
    }

    /**
     * Preferences key for sdkLoopCounter; it is called during construction.
     */
    abstract String getKeyPrefix();
}
