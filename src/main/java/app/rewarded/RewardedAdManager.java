/*
 * Keeps one shared, ordered list of template ad slots built from a JSON array, and shows the first
 * slot that is ready. loadAdsFromJson replaces the list, attaches a single ForwardingListener to
 * each slot and may reset their loop state; showAd then walks the list in order. The looping flag
 * links showAd to resetLoops: showAd sets it when a reset was needed, and a click relayed by the
 * forwarder then resets every slot's loop count. All state lives on the one instance from
 * getInstance.
 */
package app.rewarded;

import ads.limit.NativeTemplateAd;
import ads.limit.VideoAdListener;

import android.app.Activity;
import android.util.Log;

import com.unity3d.sdk.core.AppRuntime;

import strings.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import template.TemplateAd;

public class RewardedAdManager {
    private static RewardedAdManager instance;
    private VideoAdListener listener;

    private final String TAG = StringDecoder.decode(new byte[]{}, "");

    /**
     * Order matters: showAd tries slots in the order the JSON listed them and treats the last slot
     * differently.
     */
    private List<NativeTemplateAd> adSlots = null;
    private static String typeOne = StringDecoder.decode(new byte[]{}, "");
    private static String typeTwo = StringDecoder.decode(new byte[]{}, "");
    private static String typeThree = StringDecoder.decode(new byte[]{}, "");
    private static String typeFour = StringDecoder.decode(new byte[]{}, "");

    /**
     * Cleared by every showAd call on a non-empty list and set again only when that call needed a
     * reset; resetLoops does nothing while it is false.
     */
    private boolean looping = false;

    /**
     * One instance, handed to every slot so their callbacks reach both the current listener and
     * this manager.
     */
    private VideoAdListener forwarder;

    private RewardedAdManager() {
        adSlots = new ArrayList<>();
        forwarder = new ForwardingListener(this);
    }

    /**
     * A type is accepted when it equals any of the four decoded type strings; anything else drops
     * the entry during loading.
     */
    private boolean isValidType(String type) {
        return  typeTwo.equals(type) ||
                typeOne.equals(type) ||
                typeThree.equals(type) ||
                typeFour.equals(type);
    }

    /**
     * Gates the loop-state reset at the end of loadAdsFromJson.
     */
    private boolean isSdkReady() {
        return AppRuntime.isNewDayLaunch();
    }

    /**
     * Created lazily on the first call; every later call returns the same instance, so slots and
     * listener are shared by all callers.
     */
    public static RewardedAdManager getInstance() {
        if (instance == null)
            instance = new RewardedAdManager();

        return instance;
    }

    /**
     * Called by ForwardingListener on each click; a click after a show that needed no reset
     * changes nothing.
     */
    final void resetLoops() {
        if (looping && adSlots != null && adSlots.size() > 0) {
            for (int i = 0; i < adSlots.size(); i++) {
                adSlots.get(i).resetLoopCount();
            }
        }
    }

    /**
     * Returns true as soon as any slot reports a loaded ad, scanning in list order; with no slots
     * the result stays false.
     */
    public boolean isAdAvailable(String type) {
        boolean rlt = false;
        if (adSlots != null && adSlots.size() > 0) {
            for (int i = 0; i < adSlots.size(); i++) {
                rlt = adSlots.get(i).isAdLoaded();
                if (rlt) break;
            }
        }

        return rlt;
    }

    /**
     * May be null or replaced at any time, since the forwarder reads it on each callback.
     */
    public void setListener(VideoAdListener listener) {
        this.listener = listener;
    }

    public VideoAdListener getListener() {
        return listener;
    }

    /**
     * Parses each array entry into a TemplateAd and appends it when its type is accepted.
     */
    public void loadAdsFromJson(JSONArray ads) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));

        if (ads != null) {
            try {
                if (ads.length() > 0) {
                    // Clearing only here means a null or empty array keeps the previous slots.
                    adSlots.clear();
                    for (int i = 0; i < ads.length(); i++) {
                        // optJSONObject yields null for a non-object entry; the first opt call
                        // then throws, the catch below swallows it, and every field keeps its
                        // initial value.
                        JSONObject adInfo = ads.optJSONObject(i);
                        String type = "";
                        // -1 marks a field that was absent or unparsable, and each setter below
                        // receives it unchanged.
                        int sdkLoopLimit = -1;
                        int loop = -1;
                        int checkTime = -1;
                        int templateType = -1;
                        String clickUrl = null;
                        int maxShowCount = -1;

                        try {
                            Object obj = adInfo.opt(StringDecoder.decode(new byte[]{}, ""));
                            if (obj != null) {
                                type = obj.toString();
                            }

                            obj = adInfo.opt(StringDecoder.decode(new byte[]{}, ""));
                            if (obj != null) {
                                String temp = obj.toString();
                                try {
                                    // Parsed as a double and truncated, so "3.7" gives 3 and "2.0"
                                    // gives 2.
                                    sdkLoopLimit = (int) Double.parseDouble(temp);
                                } catch (Exception e) {
                                    sdkLoopLimit = -1;
                                }
                            }

                            obj = adInfo.opt(StringDecoder.decode(new byte[]{}, ""));
                            if (obj != null) {
                                String temp = obj.toString();
                                try {
                                    // Same double-then-truncate parsing as the loop limit.
                                    loop = (int) Double.parseDouble(temp);
                                } catch (Exception e) {
                                    loop = -1;
                                }
                            }

                            obj = adInfo.opt(StringDecoder.decode(new byte[]{}, ""));
                            if (obj != null) {
                                try {
                                    String temp = obj.toString();
                                    // Integer.parseInt rejects decimals, so "30.0" here falls back
                                    // to -1, unlike the two loop fields above.
                                    checkTime = Integer.parseInt(temp);
                                } catch (Exception e) {
                                    checkTime = -1;
                                }
                            }

                            obj = adInfo.opt(StringDecoder.decode(new byte[]{}, ""));
                            if (obj != null) {
                                try {
                                    String temp = obj.toString();
                                    templateType = Integer.parseInt(temp);
                                } catch (Exception e) {
                                    templateType = -1;
                                }
                            }

                            obj = adInfo.opt(StringDecoder.decode(new byte[]{}, ""));
                            if (obj != null) {
                                try {
                                    clickUrl = obj.toString();
                                } catch (Exception e) {
                                    clickUrl = null;
                                }
                            }

                            obj = adInfo.opt(StringDecoder.decode(new byte[]{}, ""));
                            if (obj != null) {
                                try {
                                    String temp = obj.toString();
                                    maxShowCount = Integer.parseInt(temp);
                                } catch (Exception e) {
                                    maxShowCount = -1;
                                }
                            }

                            Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + type
                                    + StringDecoder.decode(new byte[]{}, "") + sdkLoopLimit
                                    + StringDecoder.decode(new byte[]{}, "") + loop
                                    + StringDecoder.decode(new byte[]{}, "") + checkTime
                                    + StringDecoder.decode(new byte[]{}, "") + templateType
                                    + StringDecoder.decode(new byte[]{}, "") + clickUrl
                                    + StringDecoder.decode(new byte[]{}, "") + maxShowCount);

                        } catch (Exception e) {
                            // an unreadable entry keeps the values read so far, the rest stay at their defaults
                        }


                        // Entries with an unaccepted type are dropped and take no position in the
                        // list.
                        if (isValidType(type)) {
                            TemplateAd ad = new TemplateAd(AppRuntime.getContext(), type);
                            ad.setSdkLoopLimit(sdkLoopLimit);
                            ad.setLoopCount(loop);
                            ad.setCheckTime(checkTime);
                            ad.setTemplateType(templateType);
                            ad.setUrl(clickUrl);
                            ad.setMaxShowCount(maxShowCount);

                            // Every slot shares this forwarder, so callbacks from any slot reach
                            // the current listener.
                            ad.setListener(forwarder);
                            adSlots.add(ad);
                        }
                    }
                }

            } catch (Exception e) {
                // A failure outside a single entry ends the loop; slots added before it stay, and
                // the reset step below still runs.
                e.printStackTrace();
            }

        }

        // Runs even when ads was null or empty, applying to whatever slots remain from earlier
        // loads.
        if (isSdkReady() && adSlots != null && adSlots.size() > 0) {
            for (int i = 0; i < adSlots.size(); i++) {
                adSlots.get(i).resetLoopState();
            }
        }
    }

    /**
     * Shows at most one ad, the first ready slot in list order. Example with three slots: slot 0
     * is not ready and not limited, so it sets reset; slot 1 is ready and shown; then every slot's
     * loop count is reset and looping becomes true.
     */
    public void showAd(Activity activity, String location) {
        if (adSlots != null && adSlots.size() > 0) {
            boolean showed = false;
            boolean reset = false;
            for (int i = 0; i < adSlots.size(); i++) {
                NativeTemplateAd tpl = adSlots.get(i);
                if (tpl.isReady()) {
                    // A ready last slot that also needs a load is still shown, but it requests the
                    // reset afterwards.
                    if (tpl.needsLoad() && i == adSlots.size() - 1) {
                        reset = true;
                    }
                    tpl.show(activity, location);
                    showed = true;
                    break;
                }
                else {
                    // A limited slot that is not last is skipped with no effect; an unlimited
                    // non-ready slot, or a non-ready last slot, requests a reset and the scan
                    // moves on.
                    if (tpl.isLimited() && i != adSlots.size() - 1) {
                        continue;
                    }
                    reset = true;
                }
            }

            if (!showed) {
                Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            }

            // Cleared on each call so that resetLoops only acts after a show that needed a reset.
            looping = false;

            if (reset) {
                looping = true;
                // Besides restoring loop counts, this clears each slot's pending reset flag.
                for (int i = 0; i < adSlots.size(); i++) {
                    adSlots.get(i).resetLoopCount();
                    adSlots.get(i).setResetPending(false);
                }
            }
        }
    }
}
