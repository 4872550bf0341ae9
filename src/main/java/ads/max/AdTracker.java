/*
 * Turns AppLovin MAX ad callbacks into analytics calls. reportAdEvent is the main path: it maps
 * the ad's network name to a label, records a detailed purchase through Tracker, then sendEvent
 * sends a combined key to AdjustHelper and CrashReporter; for one specific event it also posts a
 * JSON summary to AdMediator. trackAdRevenue is a separate path that sends raw revenue to Adjust.
 * All members are static, and the only shared state is the log tag.
 */
package ads.max;

import android.text.TextUtils;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.applovin.mediation.MaxAd;

import org.json.JSONObject;

import app.adjust.AdjustHelper;
import app.device.Tracker;
import analytics2.CrashReporter;
import R.AdMediator;
import R.AppContextHolder;
import strings.StringDecoder;

public class AdTracker {
    /**
     * Assigned in the static block, so it is set before any static method here runs.
     */
    private static String TAG = "";

    static {
        TAG = StringDecoder.decode(new byte[]{}, "");
    }

    /**
     * Joins adsType, a constant and adEvent into one key and sends that key to both sinks; each
     * sink has its own try, so a failure in Adjust tracking still lets the crash-report value be
     * written, and neither exception reaches the caller.
     */
    private static void sendEvent(String adsType, String adEvent, String adsNetwork) {
        traceEvent(adEvent, adsType);
        String key = adsType + StringDecoder.decode(new byte[]{}, "") + adEvent;
        try {
            AdjustHelper.trackEvent(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            CrashReporter.logKeyValue(AppContextHolder.getContext(), key, adsNetwork);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lowercases the name and tests it against a chain of constants; the first matching branch
     * wins, and some branches accept two or three spellings for one label. The input must be
     * non-null because toLowerCase is called on it directly. A name that matches nothing is logged
     * as an error and returned as passed in, not lowercased: if "SomeNet" matches no constant,
     * "SomeNet" comes back.
     */
    public static String normalizeNetworkName(String applovinNetworkName) {
        // Only the input is lowercased, so a constant containing an uppercase letter can never
        // match.
        String name = applovinNetworkName.toLowerCase();
        String result;
        if (name.equals(StringDecoder.decode(new byte[]{}, ""))) {
            result = StringDecoder.decode(new byte[]{}, "");
        } else if (name.equals(StringDecoder.decode(new byte[]{}, ""))
                || name.equals(StringDecoder.decode(new byte[]{}, ""))
                || name.equals(StringDecoder.decode(new byte[]{}, ""))) {
            result = StringDecoder.decode(new byte[]{}, "");
        } else if (name.equals(StringDecoder.decode(new byte[]{}, ""))) {
            result = StringDecoder.decode(new byte[]{}, "");
        } else if (name.equals(StringDecoder.decode(new byte[]{}, ""))) {
            result = StringDecoder.decode(new byte[]{}, "");
        } else if (name.equals(StringDecoder.decode(new byte[]{}, ""))
                || name.equals(StringDecoder.decode(new byte[]{}, ""))
                || name.equals(StringDecoder.decode(new byte[]{}, ""))) {
            result = StringDecoder.decode(new byte[]{}, "");
        } else if (name.equals(StringDecoder.decode(new byte[]{}, ""))) {
            result = StringDecoder.decode(new byte[]{}, "");
        } else if (name.equals(StringDecoder.decode(new byte[]{}, ""))) {
            result = StringDecoder.decode(new byte[]{}, "");
        } else if (name.equals(StringDecoder.decode(new byte[]{}, ""))) {
            result = StringDecoder.decode(new byte[]{}, "");
        } else if (name.equals(StringDecoder.decode(new byte[]{}, ""))) {
            result = StringDecoder.decode(new byte[]{}, "");
        } else if (name.equals(StringDecoder.decode(new byte[]{}, ""))) {
            result = StringDecoder.decode(new byte[]{}, "");
        } else if (name.equals(StringDecoder.decode(new byte[]{}, ""))) {
            result = StringDecoder.decode(new byte[]{}, "");
        } else if (name.equals(StringDecoder.decode(new byte[]{}, ""))) {
            result = StringDecoder.decode(new byte[]{}, "");
        } else if (name.equals(StringDecoder.decode(new byte[]{}, ""))) {
            result = StringDecoder.decode(new byte[]{}, "");
        } else if (name.equals(StringDecoder.decode(new byte[]{}, ""))) {
            result = StringDecoder.decode(new byte[]{}, "");
        } else if (name.equals(StringDecoder.decode(new byte[]{}, ""))) {
            result = StringDecoder.decode(new byte[]{}, "");
        } else if (name.equals(StringDecoder.decode(new byte[]{}, ""))) {
            result = StringDecoder.decode(new byte[]{}, "");
        } else if (name.equals(StringDecoder.decode(new byte[]{}, ""))) {
            result = StringDecoder.decode(new byte[]{}, "");
        } else if (name.equals(StringDecoder.decode(new byte[]{}, ""))) {
            result = StringDecoder.decode(new byte[]{}, "");
        } else if (name.equals(StringDecoder.decode(new byte[]{}, ""))) {
            result = StringDecoder.decode(new byte[]{}, "");
        } else if (name.equals(StringDecoder.decode(new byte[]{}, ""))) {
            result = StringDecoder.decode(new byte[]{}, "");
        } else if (name.equals(StringDecoder.decode(new byte[]{}, ""))) {
            result = StringDecoder.decode(new byte[]{}, "");
        } else if (name.equals(StringDecoder.decode(new byte[]{}, ""))) {
            result = StringDecoder.decode(new byte[]{}, "");
        } else if (name.equals(StringDecoder.decode(new byte[]{}, ""))
                || name.equals(StringDecoder.decode(new byte[]{}, ""))) {
            result = StringDecoder.decode(new byte[]{}, "");
        } else if (name.equals(StringDecoder.decode(new byte[]{}, ""))) {
            result = StringDecoder.decode(new byte[]{}, "");
        } else if (name.equals(StringDecoder.decode(new byte[]{}, ""))) {
            result = StringDecoder.decode(new byte[]{}, "");
        } else if (name.equals(StringDecoder.decode(new byte[]{}, ""))) {
            result = StringDecoder.decode(new byte[]{}, "");
        } else if (name.equals(StringDecoder.decode(new byte[]{}, ""))
                || name.equals(StringDecoder.decode(new byte[]{}, ""))) {
            result = StringDecoder.decode(new byte[]{}, "");
        } else if (name.equals(StringDecoder.decode(new byte[]{}, ""))) {
            result = StringDecoder.decode(new byte[]{}, "");
        } else if (name.equals(StringDecoder.decode(new byte[]{}, ""))) {
            result = StringDecoder.decode(new byte[]{}, "");
        } else {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, "") + applovinNetworkName);
            result = applovinNetworkName;
        }
        return result;
    }

    /**
     * The network is normalized once and reused for the purchase record and sendEvent, while the
     * JSON below carries the raw SDK name. mAd must be non-null, and exceptions from normalization
     * or the purchase record are not caught here.
     */
    public static void reportAdEvent(String appsflyerEvent, String adsType, MaxAd mAd) {
        String network = normalizeNetworkName(mAd.getNetworkName());
        // The ad unit id is passed twice, in the third and eighth positions; the other fixed
        // arguments are constants.
        Tracker.recordPurchaseDetailed(StringDecoder.decode(new byte[]{}, ""), adsType, mAd.getAdUnitId(),
                StringDecoder.decode(new byte[]{}, ""), appsflyerEvent,
                mAd.getRevenue(), StringDecoder.decode(new byte[]{}, ""),
                mAd.getAdUnitId(), network, mAd.getNetworkPlacement());
        sendEvent(adsType, appsflyerEvent, network);
        try {
            // TextUtils.equals accepts a null event name without throwing.
            if (TextUtils.equals(appsflyerEvent, StringDecoder.decode(new byte[]{}, ""))) {
                // Revenue is stored under two keys; the format's display name and the ad unit id
                // are included too.
                JSONObject json = new JSONObject();
                json.put(StringDecoder.decode(new byte[]{}, ""), adsType);
                json.put(StringDecoder.decode(new byte[]{}, ""), mAd.getRevenue());
                json.put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                json.put(StringDecoder.decode(new byte[]{}, ""), mAd.getNetworkName());
                json.put(StringDecoder.decode(new byte[]{}, ""), mAd.getFormat().getDisplayName());
                json.put(StringDecoder.decode(new byte[]{}, ""), mAd.getAdUnitId());
                json.put(StringDecoder.decode(new byte[]{}, ""), mAd.getRevenue());
                json.put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                // Any exception while building or sending the JSON is caught and dropped, so it
                // never reaches the SDK callback.
                AdMediator.notifyCallback(json.toString());
            }
        } catch (Exception e) {
        }
   }

    /**
     * The cast throws ClassCastException for anything that is not a MaxAd; null passes the cast
     * but then fails in reportAdEvent.
     */
    public static void reportAdEventFromObject(String appsflyerEvent, String adsType, Object mAdObj) {
        reportAdEvent(appsflyerEvent, adsType, (MaxAd) mAdObj);
    }

    /**
     * Does nothing unless AdMediator.isDefaultProvider() is true; any exception from building or
     * sending the Adjust revenue is printed and swallowed.
     */
    public static void trackAdRevenue(MaxAd mAd) {
        if (AdMediator.isDefaultProvider()) {
            try {
                AdjustAdRevenue adjustAdRevenue = new AdjustAdRevenue(StringDecoder.decode(new byte[]{}, ""));
                adjustAdRevenue.setRevenue(mAd.getRevenue(), StringDecoder.decode(new byte[]{}, ""));
                adjustAdRevenue.setAdRevenueNetwork(mAd.getNetworkName());
                adjustAdRevenue.setAdRevenueUnit(mAd.getAdUnitId());
                // This is the MAX placement, unlike reportAdEvent, which records the network
                // placement.
                adjustAdRevenue.setAdRevenuePlacement(mAd.getPlacement());
                Adjust.trackAdRevenue(adjustAdRevenue);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    // No-op hook called before an event is sent.
    private static void traceEvent(String adEvent, String adsType) {
    }
}
