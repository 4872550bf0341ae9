/*
 * Serves interstitial ads from an ordered waterfall of loaders built from JSON config, and falls
 * back to SpinManager's current interactive ad whenever the list is empty. loadConfig, or init for
 * a single default loader, fills the list in config order, and that order sets the priority used
 * by isReady and show. show plays the first ready loader. It resets every loader's loop count and
 * marks a reset pending when it passes a not-ready unlimited loader or ends at the last loader
 * still needing a load. resetLoopCounts repeats the count reset only while the flag from the last
 * show holds. All loader events go through one shared ProxyListener.
 */
package ads.mediation2;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import app.core.AppState;
import ads.limit.InterstitialAd;
import ads.limit.InterstitialAdListener;
import ads.reward.BigoInterstitialAd;
import ads.reward.SpinOkInteractiveAd;
import ads.spin.SpinManager;
import strings.StringDecoder;
import org.json.JSONArray;
import org.json.JSONObject;

public class WaterfallManager {
    private final String TAG = StringDecoder.decode(new byte[]{}, "");
    private static WaterfallManager instance = null;
    private InterstitialAdListener listener = null;
    private InterstitialAdListener defaultListener = null;
    /**
     * Set by show when its pass triggered a loop reset; resetLoopCounts acts only while it is
     * true.
     */
    private boolean looped = false;

    public boolean isReady(String placementId) {
        boolean isReady = false;
        // Returns true as soon as any loader reports a loaded ad, scanning in waterfall order.
        if (loaders != null && loaders.size() > 0) {
            int size = loaders.size();
            for (int i = 0; i < size; i++) {
                InterstitialAd loader = loaders.get(i);
                isReady = loader.isAdLoaded();
                if (isReady) {
                    return isReady;
                }
            }
        } else {
            isReady = SpinManager.getInstance().isCurrentInteractiveReady();
        }

        return isReady;
    }

    private WaterfallManager() {
        loaders = new ArrayList<>();
        defaultListener = new ProxyListener(this);
    }

    public void setListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public static WaterfallManager getInstance() {
        if (instance == null) {
            instance = new WaterfallManager();
        }
        return instance;
    }

    /**
     * This null initializer runs before the constructor body, so the list assigned in the
     * constructor is the value that remains.
     */
    private List<InterstitialAd> loaders = null;

    public void show(Activity activity, String placementId) {
        if (loaders != null && loaders.size() > 0) {
            int size = loaders.size();
            boolean bool = false;
            boolean tmp = false;
            for (int i = 0; i < size; i++) {
                InterstitialAd loader = loaders.get(i);
                // Scanning stops at the first ready loader, so a later loader is shown only when
                // every earlier one is not ready.
                if (loader.isReady()) {
                    if (loader.needsLoad()) {
                        if (i == size - 1) {
                            tmp = true;
                        }
                    }
                    loader.show(activity, placementId);
                    bool = true;
                    break;
                } else {
                    // A not-ready loader that is not limited always schedules a reset; a limited
                    // one does so only when it is the last loader. With A (not ready, limited)
                    // followed by B (ready), B is shown and no reset happens. If A were unlimited,
                    // B would still be shown and every loop count would reset.
                    if (!loader.isLimited()) {
                        tmp = true;
                    } else {
                        if (i == size - 1) {
                            tmp = true;
                        }
                    }
                }
            }

            if (!bool) {
                Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            }

            // When no loader was shown, tmp is always set: the last loader was reached while not
            // ready, and both not-ready branches set tmp at the last index.
            looped = false;
            if (tmp) {
                looped = true;
                for (int i = 0; i < loaders.size(); i++) {
                    loaders.get(i).resetLoopCount();
                    loaders.get(i).setResetPending(true);
                }
            }
        } else {
            SpinManager.getInstance().openCurrentInteractive();
        }
    }

    /**
     * Replaces the waterfall with one default SpinOk loader without loop limits, the same state
     * that loadConfig builds for a null or empty array.
     */
    public void init() {
        loaders.clear();
        InterstitialAd primaryAd = new SpinOkInteractiveAd(AppState.getContext(),
                StringDecoder.decode(new byte[]{}, ""));
        primaryAd.setInterstitialAdListener(this.defaultListener);
        loaders.add(primaryAd);

    }

    /**
     * Clears only the loop counts, not the pending flag, and only when the last show ran a reset.
     */
    final void resetLoopCounts() {
        if (looped) {
            if (loaders != null && loaders.size() > 0) {
                for (int i = 0; i < loaders.size(); i++) {
                    loaders.get(i).resetLoopCount();
                }
            }
        }
    }

    private boolean isDebugMode() {
        return AppState.getDevMode();
    }

    public InterstitialAdListener getListener() {
        return listener;
    }

    /**
     * Rebuilds the waterfall in array order. Entries whose name matches neither loader type are
     * dropped, so an array with no matching names leaves the list empty, and isReady and show then
     * fall back to SpinManager.
     */
    public void loadConfig(JSONArray waterfalls) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        try {
            if (waterfalls != null && waterfalls.length() > 0) {
                loaders.clear();
                for (int i = 0; i < waterfalls.length(); i++) {
                    JSONObject obj = waterfalls.optJSONObject(i);
                    int cnt_limit = -1;
                    int cnt_loops = -1;
                    String ad_name = StringDecoder.decode(new byte[]{}, "");

                    // a missing entry skips the remaining fields and the log line
                    try {
                        Object val_ad_name = obj.opt(StringDecoder.decode(new byte[]{}, ""));
                        if (val_ad_name != null) {
                            ad_name = val_ad_name.toString();
                        }

                        try {
                            Object val_cnt_limit = obj.opt(StringDecoder.decode(new byte[]{}, ""));
                            if (val_cnt_limit != null) {
                                // Parsing through a double and then truncating accepts "4" and
                                // "4.8" alike as 4; values that fail to parse keep -1.
                                double dVal = Double.parseDouble(val_cnt_limit.toString());
                                cnt_limit = (int) dVal;
                            }
                        } catch (Exception e) {
                        }

                        try {
                            Object val_cnt_loops = obj.opt(StringDecoder.decode(new byte[]{}, ""));
                            if (val_cnt_loops != null) {
                                double dVal = Double.parseDouble(val_cnt_loops.toString());
                                cnt_loops = (int) dVal;
                            }
                        } catch (Exception e) {
                        }

                        try {
                            Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + ad_name + StringDecoder.decode(new byte[]{}, "") + cnt_limit + StringDecoder.decode(new byte[]{}, "") + cnt_loops);
                        } catch (Exception e) {
                        }
                    } catch (Exception e) {
                    }

                    final int f_cnt_limit = cnt_limit;
                    final int f_cnt_loops = cnt_loops;

                    // For both loader types the limit goes to setSdkLoopLimit and the loop value
                    // to setLoopCount.
                    if (TextUtils.equals(ad_name, StringDecoder.decode(new byte[]{}, ""))) {
                        SpinOkInteractiveAd spinokInteractiveAd = new SpinOkInteractiveAd(AppState.getContext(), ad_name);
                        spinokInteractiveAd.setSdkLoopLimit(f_cnt_limit);
                        spinokInteractiveAd.setLoopCount(f_cnt_loops);
                        spinokInteractiveAd.setInterstitialAdListener(this.defaultListener);
                        loaders.add(spinokInteractiveAd);
                    } else if (TextUtils.equals(ad_name, StringDecoder.decode(new byte[]{}, ""))) {
                        BigoInterstitialAd spinokInteractiveAd = new BigoInterstitialAd(AppState.getContext(), ad_name);
                        spinokInteractiveAd.setSdkLoopLimit(f_cnt_limit);
                        spinokInteractiveAd.setLoopCount(f_cnt_loops);
                        spinokInteractiveAd.setInterstitialAdListener(this.defaultListener);
                        loaders.add(spinokInteractiveAd);
                    }
                }
            } else {
                loaders.clear();
                InterstitialAd primaryAd = new SpinOkInteractiveAd(AppState.getContext(),
                        StringDecoder.decode(new byte[]{}, ""));
                primaryAd.setInterstitialAdListener(this.defaultListener);
                loaders.add(primaryAd);
            }
        } catch (Exception e) {
            // Any other failure discards the loaders added so far and falls back to the single
            // default SpinOk loader.
            loaders.clear();
            InterstitialAd primaryAd = new SpinOkInteractiveAd(AppState.getContext(),
                    StringDecoder.decode(new byte[]{}, ""));
            primaryAd.setInterstitialAdListener(this.defaultListener);
            loaders.add(primaryAd);
        }

        // In debug mode every loader's loop state is cleared after each config load.
        if (isDebugMode()) {
            if (loaders != null && loaders.size() > 0) {
                for (int i = 0; i < loaders.size(); i++) {
                    loaders.get(i).resetLoopState();
                }
            }
        }
    }

}
