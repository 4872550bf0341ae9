/*
 * Gives each priced video ad a bid price, one load listener, and a main-thread Handler paired with
 * a timeout task that reports a load failure to that listener when run. Subclasses supply loadAd.
 */
package ads.core;

import ads.limit.VideoAd;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Base for priced ads that report a failure when loading times out.
 */
public abstract class AdBase extends VideoAd {

    protected final long timeoutMillis = 25000; // 25sec
    public double price;
    private AdListener loadListener;
    /**
     * Built once per instance and bound to this ad. When it runs, it reads whichever listener is
     * set at that moment, not the one set at construction.
     */
    public Runnable timeoutTask = new TimeoutTask(this);
    public Handler handler = new Handler(Looper.getMainLooper());

    public AdBase(Context context, String network, double price) {
        super(context, network);
        this.price = price;
    }

    public AdListener getLoadListener() {
        return loadListener;
    }

    public void setListener(AdListener listener) {
        this.loadListener = listener;
    }

    public abstract void loadAd();

    public double getPrice() {
        return this.price;
    }
}
