/*
 * Frequency-caps ads for one SDK using two counters, a total count and a loop count, each with an
 * optional maximum. The total is persisted in Preferences under prefixKey plus the SDK name and
 * reloaded on construction, while the loop count lives only in memory. Callers set the caps, ask
 * canShow, and call onShown after each display. isCapReached reports one show earlier than
 * isLimited. A last-shown timestamp is stored separately in Preferences under limitKey.
 */
package ads.core;

import strings.StringDecoder;
import app.device.Tracker;
import app.core.Preferences;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.unity3d.sdk.core.AppRuntime;

public abstract class LoopCappedAd {

    private static String TAG = "";

    static{
        TAG = StringDecoder.decode(new byte[]{},"");
    }

    private Context context;
    private static String prefixKey = "";
    static{
        prefixKey = StringDecoder.decode(new byte[]{},"");
    }
    public static String idPrefix = "";
    static{
        idPrefix = StringDecoder.decode(new byte[]{},"");
    }
    private String sdk = "";
    private String id = "";

    public LoopCappedAd(Context context, String sdk) {
        this.context = context;
        this.sdk = sdk;
        // Instance field initializers run before this constructor body, so the totalCount = 0
        // declaration below cannot overwrite the loaded value.
        this.totalCount = Preferences.getInt(context, prefixedSdkKey(), 0);
    }

    private String prefixedSdkKey() {
        return prefixKey + sdk;
    }

    private void saveCount() {
        Preferences.putInt(context, prefixedSdkKey(), totalCount);
    }

    /**
     * A value of -1, or anything not positive, disables a cap, because each check first requires
     * max > 0.
     */
    private int maxTotal = -1; /* -1 means no limit*/
    private int maxLoops = -1; /* -1 means no limit*/
    private int totalCount = 0;
    private int loopCount = 0;
    /**
     * Kept in memory only and used just for logging. The persisted timestamp lives under limitKey
     * instead.
     */
    private long lastShownTime = 0;
    private boolean resetPending = false;

    public void setResetPending (boolean v) {
        resetPending=v;
    }

    public boolean isCapReached() {
        // Checks one step early. With maxLoops 3, loopCount 2 already counts as reached, while
        // isLimited waits until loopCount reaches 3.
        boolean loopMatch = maxLoops > 0 && loopCount >= maxLoops-1;
        boolean totalMatch = maxTotal > 0 && totalCount >= maxTotal-1;
        boolean limited = loopMatch || totalMatch;

        Log.v(TAG,sdk + StringDecoder.decode(new byte[]{}, "") + limited);
        return limited;
    }

    public void onShown() {
        // Both counters rise before any pending reset, so a pending reset zeroes loopCount
        // including this show, while totalCount keeps it.
        loopCount++;
        totalCount++;
        lastShownTime = System.currentTimeMillis();
        if (resetPending) {
            resetLoopCount(); /*actually this only resets the loopCount not totalCount*/
            resetPending=false;
        }
        // Only totalCount is written to Preferences. A new instance always starts loopCount at 0.
        saveCount();
    }

    public void reportEvent(String prop1, String prop2, String prop3, String prop4, String prop5, double prop6, String prop7, String prop8, String prop9, String prop10) {
        Tracker.recordPurchaseDetailed(prop1, prop2, prop3, prop4, prop5, prop6, prop7, prop8, prop9, prop10);
    }

    public void onActivityChanged(Activity activity, int width, int height, int left, int top) {
        // Writes the current time under limitKey, the same entry saveLastShown writes.
        Preferences.putLong(AppRuntime.getContext(), limitKey(), System.currentTimeMillis());
    }

    public boolean canShow() {
        // Requires a loaded ad from the subclass and neither cap reached. Elapsed time since the
        // last show is logged by isLimited but never blocks.
        return hasAd() && !isLimited();
    }

    public abstract Activity getCurrentActivity();

    public boolean isLimited() {
        long now = System.currentTimeMillis();
        // Example: with maxTotal 5, shows are allowed while totalCount is 0 to 4, and once it
        // reaches 5 the ad is blocked.
        boolean totalMatch = maxTotal > 0 && totalCount >= maxTotal;
        boolean loopMatch = maxLoops > 0 && loopCount >= maxLoops;
        boolean limited = totalMatch || loopMatch;
        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + sdk + StringDecoder.decode(new byte[]{}, "") + limited + StringDecoder.decode(new byte[]{}, "")+(now - lastShownTime) + StringDecoder.decode(new byte[]{}, "")+totalCount + StringDecoder.decode(new byte[]{}, "")+maxTotal+StringDecoder.decode(new byte[]{}, "")+loopCount+StringDecoder.decode(new byte[]{}, "")+maxLoops);
        return limited;
    }

    public int getTotalCount(){
        return totalCount;
    }

    public String limitKey() {
        // Ads that share an id write the same timestamp entry.
        return idPrefix + id;
    }

    public void resetCounts() {
        // Unlike resetLoopCount, this also clears the total and persists it.
        this.loopCount = 0;
        this.totalCount = 0;
        saveCount();
    }

    public void saveLastShown() {
        Preferences.putLong(AppRuntime.getContext(), limitKey(), System.currentTimeMillis());
    }

    public void setMaxLoops(int max) {
        this.maxLoops = max;
    }

    public void setMaxTotal(int max) {
        this.maxTotal = max;
    }

    public void resetLoopCount() {
        this.loopCount = 0;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public abstract boolean isReady();
    public abstract boolean hasAd();
}
