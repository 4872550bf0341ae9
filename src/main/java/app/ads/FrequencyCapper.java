/*
 * Decides whether an ad unit may be shown, using an optional minimum gap between impressions and
 * an optional maximum impression count. The count is kept in Preferences under a prefix plus the
 * unit id. The constructor reads it, and recordImpression and resetCount write it back, but the
 * last-impression time lives only in memory. A limit of zero or less turns its check off, and both
 * limits start at -1, so canShow returns true until a positive limit is set.
 */
package app.ads;

import app.core.Preferences;
import android.content.Context;
import android.util.Log;

import strings.StringDecoder;

public class FrequencyCapper {
    private static String KEY_PREFIX = StringDecoder.decode(new byte[]{}, "");
    private final String TAG = StringDecoder.decode(new byte[]{}, "");
    private Context context;
    private long lastShownTime = 0;
    private long limitSeconds = -1;
    private int maxCount = -1;
    private int shownCount = 0;
    private String unitId = "";

    public FrequencyCapper(Context context, String unitId) {
        this.context = context;
        this.unitId = unitId;
        this.shownCount = Preferences.getInt(context, getStorageKey(), 0);
    }

    private String getStorageKey() {
        return KEY_PREFIX + this.unitId;
    }

    // Limited while still inside the time limit or once the count limit is reached.
    private boolean isLimited() {
        long currentTimeMillis = System.currentTimeMillis();
        // Example: limitSeconds 30 and a last impression 20000 ms ago give 20000 <= 30000, so
        // shows stay blocked for 10 more seconds.
        boolean timeLimited = this.limitSeconds > 0 && currentTimeMillis - this.lastShownTime <= this.limitSeconds * 1000;
        // Example: maxCount 3 with a stored count of 3 blocks every show until resetCount.
        boolean countLimited = this.maxCount > 0 && this.shownCount >= this.maxCount;
        boolean limited = timeLimited || countLimited;
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, ""));
        sb.append(this.unitId);
        sb.append(StringDecoder.decode(new byte[]{}, ""));
        sb.append(limited);
        sb.append(StringDecoder.decode(new byte[]{}, ""));
        sb.append(currentTimeMillis - this.lastShownTime);
        sb.append(StringDecoder.decode(new byte[]{}, ""));
        sb.append(this.limitSeconds);
        sb.append(StringDecoder.decode(new byte[]{}, ""));
        sb.append(this.shownCount);
        sb.append(StringDecoder.decode(new byte[]{}, ""));
        sb.append(this.maxCount);
        Log.v(this.TAG, sb.toString());
        return limited;
    }

    private void persistCount() {
        Preferences.putInt(this.context, getStorageKey(), this.shownCount);
    }

    public void recordImpression() {
        this.shownCount++;
        this.lastShownTime = System.currentTimeMillis();
        persistCount();
    }

    public boolean canShow() {
        return !isLimited();
    }

    public void resetCount() {
        this.shownCount = 0;
        persistCount();
    }

    public void setMaxCount(int i) {
        this.maxCount = i;
    }

    public void setTimeLimit(int i) {
        this.limitSeconds = (long) i;
    }
}
