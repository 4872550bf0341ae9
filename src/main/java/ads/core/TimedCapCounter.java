/*
 * Decides whether an SDK may show again using two optional limits: a minimum gap in seconds since
 * the last show, and a maximum show count. The count is persisted in Preferences under a prefix
 * plus the SDK name and reloaded on construction. The last-show time is kept only in memory, so a
 * new instance has no recent show to wait on. Callers configure the limits, ask canShow, and call
 * onShown after each show.
 */
package ads.core;

import strings.StringDecoder;
import app.core.Preferences;

import android.content.Context;
import android.util.Log;

public class TimedCapCounter {
    private final String TAG = StringDecoder.decode(new byte[]{},"");

    private Context context;
    private static String prefixKey = "";
    static{
        prefixKey = StringDecoder.decode(new byte[]{},"");
    }

    private String sdk = "";

    public TimedCapCounter(Context context, String sdk) {
        this.context = context;
        this.sdk = sdk;
        shownCount = Preferences.getInt(context, prefixedKey(), 0);
    }

    private String prefixedKey(){
        return prefixKey + sdk;
    }

    private int windowSeconds = -1;
    private int maxCount = -1;
    private long lastShownTime = 0;
    private int shownCount = 0;

    private boolean isLimited(){
        long now = System.currentTimeMillis();
        // The 1000L makes the multiply happen in long, so large windows do not overflow int. With
        // a 30-second window, a show 20000 ms ago still blocks.
        boolean timeMatch = windowSeconds > 0 && now - lastShownTime <= windowSeconds*1000L;
        // Example: with maxCount 3, the third recorded show blocks all later ones until
        // resetCount.
        boolean countMatch = maxCount > 0 && shownCount >= maxCount;
        boolean limited = timeMatch || countMatch;

        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + sdk + StringDecoder.decode(new byte[]{}, "") + limited + StringDecoder.decode(new byte[]{}, "")+ (now-lastShownTime)+ StringDecoder.decode(new byte[]{}, "")+ windowSeconds+StringDecoder.decode(new byte[]{}, "")+shownCount+StringDecoder.decode(new byte[]{}, "")+maxCount);
        return limited;
    }

    public boolean canShow() {
        return !isLimited();
    }

    public void onShown() {
        this.shownCount++;
        this.lastShownTime = System.currentTimeMillis();
        saveCount();
    }

    private void saveCount() {
        Preferences.putInt(context, prefixedKey(), shownCount);
    }

    /**
     * Clears only the count. The time window still applies from the last show.
     */
    public void resetCount() {
        this.shownCount = 0;
        saveCount();
    }

    public void setMaxCount(int max) {
        this.maxCount = max;
    }

    public void setWindowSeconds(int seconds) {
        this.windowSeconds = seconds;
    }
}
