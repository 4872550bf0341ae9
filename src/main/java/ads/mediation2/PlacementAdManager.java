/*
 * Turns a JSON placement list into per-placement lists of ad adapters, and on each show request
 * decides whether an adapter is put on screen and which one. parsePlacementConfig must run first.
 * It fills placements and adsByPlacement, creates one adapter for each recognised network entry
 * and attaches one ShowCallback for each adapter placement id. show then marks the placement's
 * adapters through notifyLoadRequest and hands off to showPlacement, which applies a time cap per
 * placement, a total-count limit and per-adapter readiness checks. All state lives in the single
 * eager instance returned by getInstance, with no synchronisation.
 */
package ads.mediation2;

import app.core.Preferences;
import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import ads.core.AdDisplayer;
import ads.core.LoopCappedAd;
import ads5.BannerAdapter;
import ads5.BaseAdapter;
import ads5.IconAdapter;
import ads5.InterstitialAdapter;
import ads5.RewardedAdapter;
import app.config.MediationConfig;
import app.core.AppState;
import strings.StringDecoder;

public class PlacementAdManager {

    /**
     * Log tag for every message in this class; it is decoded once per instance, and the class has
     * only one instance.
     */
    private final String TAG = StringDecoder.decode(new byte[0], "");
    private static final PlacementAdManager instance = new PlacementAdManager();
    /**
     * Scratch slot that parsePlacementConfig reuses while it builds each adapter; after parsing it
     * holds the last adapter created, or null if the last network entry was not recognised.
     */
    private LoopCappedAd currentAd = null;
    private List<MediationConfig> placements = null;
    /**
     * Keyed by each placement's configured id with its exact case; callers match ids without
     * regard to case and then look the list up with the configured id.
     */
    private Map<String, List<LoopCappedAd>> adsByPlacement = null;
    /**
     * Created lazily in registerAd; it maps an adapter placement id to the single ShowCallback
     * attached for that id.
     */
    private Map<String, AdDisplayer> placementListeners = null;

    private PlacementAdManager() {
        placements = new ArrayList<>();
        adsByPlacement = new HashMap<>();
    }

    /**
     * Calls setLoadResult(true, false) on every BaseAdapter in the placement's list; other
     * LoopCappedAd types and unknown ids are left untouched.
     */
    private void notifyLoadRequest(String placementId) {
        if (adsByPlacement != null && adsByPlacement.size() > 0) {
            List<LoopCappedAd> ads = adsByPlacement.get(placementId);
            if (ads != null && ads.size() > 0) {
                for (int i = 0; i < ads.size(); i++) {
                    LoopCappedAd ad = ads.get(i);
                    if (ad instanceof BaseAdapter) {
                        ((BaseAdapter) ad).setLoadResult(true, false);
                    }
                }
            }
        }
    }

    /**
     * Returns the dev-mode flag from AppState; parsePlacementConfig uses it to decide whether to
     * reset every adapter's counts.
     */
    private boolean isNetworkReady() {
        return AppState.getDevMode();
    }

    /**
     * retry skips the time cap check below; show passes false, and only this method's own
     * recursive call passes true.
     */
    final void showPlacement(Activity activity, String placementId, int coverWidth, int coverHeight, int coverX, int coverY, boolean retry) {
        // An empty id, or one equal to the decoded sentinel, is only logged.
        if (TextUtils.isEmpty(placementId) || TextUtils.equals(placementId, StringDecoder.decode(new byte[0], ""))) {
            Log.v(TAG, StringDecoder.decode(new byte[0], ""));
        } else {
            if (placements != null && placements.size() > 0) {
                boolean placementFound = false;
                for (MediationConfig placement : placements) {
                    String id = placement.getId();
                    // The match ignores case, so "Main" finds a placement configured as "main";
                    // the lookups below then use the configured id.
                    if (!placementId.equalsIgnoreCase(id)) {
                        continue;
                    }
                    placementFound = true;
                    int priority = placement.getPriority();
                    // The weight field carries the view cap in seconds, as parsePlacementConfig
                    // stores it.
                    int adViewCap = placement.getWeight();

                    // Seconds since the placement was last shown, checked against its cap unless retrying
                    String placementShownKey = StringDecoder.decode(new byte[0], "") + id;
                    // Defaults to 0 when nothing is stored, so a never-shown placement has a huge
                    // gap and always passes the cap.
                    long shownLast = Preferences.getLong(AppState.getContext(), placementShownKey, 0L);
                    long now = System.currentTimeMillis();
                    long diff = now - shownLast;
                    long timeDiffSec = diff / 1000;
                    // Example: with a cap of 30 and a last show 12000 ms ago, 12 < 30, so the call
                    // stops here. The break leaves the whole placement loop, and because
                    // placementFound is already true, no not-found message is logged.
                    if (timeDiffSec < adViewCap && !retry) {
                        Log.v(TAG, StringDecoder.decode(new byte[0], "") + id);
                        break;
                    }

                    if (adsByPlacement != null && adsByPlacement.size() > 0) {
                        List<LoopCappedAd> ads = adsByPlacement.get(id);
                        if (ads != null && ads.size() > 0) {
                            int adsLimit = 0;
                            boolean readyAdFound = false;
                            Activity adActivity = null;
                            // Walks up to the first ready ad and sums getTotalCount over the ads
                            // before it that are not ready.
                            for (LoopCappedAd ad : ads) {
                                boolean adReady = ad.isReady();
                                if (adReady) {
                                    adActivity = ad.getCurrentActivity();
                                    readyAdFound = true;
                                    break;
                                } else {
                                    adsLimit += ad.getTotalCount();
                                }
                            }

                            // A priority of -1 (the parse default) turns the count limit off.
                            // Example: with priority 5 and two unready ads counting 3 and 2,
                            // adsLimit reaches 5, and 5 >= 5 means nothing is shown.
                            if ((adsLimit >= priority && priority != -1) || readyAdFound) {
                                // A ready ad that already has an activity gets saveLastShown
                                // through cancelPlacement, and then the whole method runs again
                                // with retry set, so the time cap is skipped.
                                if (readyAdFound && adActivity != null) {
                                    cancelPlacement(placementId);
                                    showPlacement(activity, placementId, coverWidth, coverHeight, coverX, coverY, true);
                                } else {
                                    Log.v(TAG, StringDecoder.decode(new byte[0], "") + id);
                                }
                            } else {
                                // Otherwise goes through the ads in order and takes the first one
                                // that loaded successfully and can show.
                                int adsSize = ads.size();
                                boolean foundAd = false;
                                for (int i = 0; i < adsSize; i++) {
                                    LoopCappedAd ad = ads.get(i);
                                    // isAdReady treats any ad that is not a BaseAdapter as loaded.
                                    if (!isAdReady(ad)) {
                                        continue;
                                    }

                                    boolean canShow = ad.canShow();
                                    if (canShow) {
                                        // The pre-decrement runs only when isCapReached is true,
                                        // and it compares i with the last index; the loop breaks
                                        // right after, so the lowered adsSize is never read again.
                                        boolean last = ad.isCapReached() && i == --adsSize;
                                        // Hands the activity and the cover rectangle to the chosen
                                        // ad; that is how this manager asks it to display.
                                        ad.onActivityChanged(activity, coverWidth, coverHeight, coverX, coverY);
                                        if (last) {
                                            foundAd = true;
                                        }
                                        break;
                                    } else if (ad.isLimited()) {
                                        if (i == adsSize - 1) {
                                            foundAd = true;
                                        }
                                    } else {
                                        // A loaded ad that cannot show and is not limited sets
                                        // foundAd, and the loop goes on to try the next ad.
                                        foundAd = true;
                                    }
                                }

                                // Any of the foundAd cases resets the loop count of every ad in
                                // the placement and marks a reset as pending on each.
                                if (foundAd) {
                                    for (int i = 0; i < ads.size(); i++) {
                                        ads.get(i).resetLoopCount();
                                        ads.get(i).setResetPending(true);
                                    }
                                }
                            }
                        }
                    } else {
                        // Without any adapter lists the search stops at the first matching
                        // placement.
                        break;
                    }
                }

                if (!placementFound) {
                    Log.v(TAG, StringDecoder.decode(new byte[0], ""));
                }
            } else {
                Log.v(TAG, StringDecoder.decode(new byte[0], ""));
            }
        }
    }

    public static PlacementAdManager getInstance() {
        return instance;
    }

    private void clearListeners() {
        if (placementListeners != null) {
            placementListeners.clear();
        }
    }

    /**
     * For an id whose case matches exactly, removes the icon of every IconAdapter in that
     * placement; a match that differs only in case sets placementFound but changes nothing.
     */
    public void resetPlacement(String placementId) {
        if (TextUtils.isEmpty(placementId) || TextUtils.equals(placementId, StringDecoder.decode(new byte[0], ""))) {
            Log.v(TAG, StringDecoder.decode(new byte[0], ""));
        } else {
            if (placements != null && placements.size() > 0) {
                boolean placementFound = false;
                for (MediationConfig placement : placements) {
                    String id = placement.getId();
                    if (!placementId.equalsIgnoreCase(id)) {
                        continue;
                    }

                    placementFound = true;
                    if (TextUtils.equals(placementId, id)) {
                        List<LoopCappedAd> ads = adsByPlacement.get(id);
                        if (ads != null && ads.size() > 0) {
                            for (LoopCappedAd ad : ads) {
                                if (ad instanceof IconAdapter) {
                                    ((IconAdapter) ad).removeIcon();
                                }
                            }
                        }
                    }
                }
                if (!placementFound) {
                    Log.v(TAG, StringDecoder.decode(new byte[0], ""));
                }
            }
        }
    }

    /**
     * notifyLoadRequest runs before showPlacement, so the setLoadResult state of the placement's
     * adapters is updated before showPlacement reads their load success through isAdReady.
     */
    public void show(Activity activity, String placementId, int coverWidth, int coverHeight, int coverX, int coverY) {
        notifyLoadRequest(placementId);
        showPlacement(activity, placementId, coverWidth, coverHeight, coverX, coverY, false);
    }

    /**
     * For an exact-case id match, calls saveLastShown on every ad in the placement that reports
     * isReady; showPlacement uses this before its retry.
     */
    public void cancelPlacement(String placementId) {
        if (TextUtils.isEmpty(placementId) || TextUtils.equals(placementId, StringDecoder.decode(new byte[0], ""))) {
            Log.v(TAG, StringDecoder.decode(new byte[0], ""));
        } else {
            if (placements != null && placements.size() > 0) {
                boolean placementFound = false;
                for (MediationConfig placement : placements) {
                    String id = placement.getId();
                    if (!placementId.equalsIgnoreCase(id)) {
                        continue;
                    }

                    placementFound = true;
                    if (TextUtils.equals(placementId, id)) {
                        List<LoopCappedAd> ads = adsByPlacement.get(id);
                        if (ads != null && ads.size() > 0) {
                            for (LoopCappedAd ad : ads) {
                                if (ad.isReady()) {
                                    ad.saveLastShown();
                                }
                            }
                        }
                    }
                }
                if (!placementFound) {
                    Log.v(TAG, StringDecoder.decode(new byte[0], ""));
                }
            }
        }
    }

    public void parsePlacementConfig(JSONArray adPlacementsArray) {
        Log.v(TAG, StringDecoder.decode(new byte[0], ""));
        // A null or empty array leaves the previous configuration, adapters and listeners as they
        // were.
        if (adPlacementsArray != null && adPlacementsArray.length() > 0) {
            placements.clear();
            for (int i = 0; i < adPlacementsArray.length(); i++) {
                JSONObject item = adPlacementsArray.optJSONObject(i);
                MediationConfig mediationConfig = new MediationConfig();

                try {
                    // A non-string id value throws ClassCastException; the outer catch then drops
                    // this placement.
                    String id = (String) item.opt(StringDecoder.decode(new byte[0], ""));
                    Object pObj = item.opt(StringDecoder.decode(new byte[0], ""));
                    int priority = -1;
                    if (pObj != null) {
                        String adLimitStr = pObj.toString();
                        try {
                            // Numbers may arrive as strings or numbers; they are parsed as double
                            // and truncated, so "3.7" gives 3, and a value that does not parse
                            // keeps -1.
                            priority = (int) Double.parseDouble(adLimitStr);
                        } catch (Exception ignored) {
                        }
                    }

                    Object capObj = item.opt(StringDecoder.decode(new byte[0], ""));
                    int adViewCap = -1;
                    if (capObj != null) {
                        String adViewCapStr = capObj.toString();
                        try {
                            adViewCap = (int) Double.parseDouble(adViewCapStr);
                        } catch (Exception ignored) {
                        }
                    }

                    JSONArray networksObj = item.optJSONArray(StringDecoder.decode(new byte[0], ""));
                    // A placement without a non-empty networks array is never added, so
                    // showPlacement will not find it.
                    if (networksObj != null && networksObj.length() > 0) {

                        List<MediationConfig.NetworkConfig> networksConfig = new ArrayList<>();
                        for (int j = 0; j < networksObj.length(); j++) {
                            MediationConfig.NetworkConfig networkConfig = new MediationConfig.NetworkConfig();
                            JSONObject jsonObject = networksObj.optJSONObject(j);
                            // A null or malformed network entry throws inside this try and is
                            // skipped; the other networks of the placement are still kept.
                            try {
                                String sdk = (String) jsonObject.opt(StringDecoder.decode(new byte[0], ""));
                                String adId = (String) jsonObject.opt(StringDecoder.decode(new byte[0], ""));
                                Object cObj = jsonObject.opt(StringDecoder.decode(new byte[0], ""));
                                int capCount = -1;
                                if (cObj != null) {
                                    String capCountStr = cObj.toString();
                                    try {
                                        capCount = (int) Double.parseDouble(capCountStr);
                                    } catch (Exception ignored) {
                                    }
                                }

                                Object limitObj = jsonObject.opt(StringDecoder.decode(new byte[]{89, 86, 89, 67, 57, 81, 90, 76, 88, 71}, ""));
                                int failureLimit = -1;
                                if (limitObj != null) {
                                    String limitStr = limitObj.toString();
                                    try {
                                        failureLimit = (int) Double.parseDouble(limitStr);
                                    } catch (Exception ignored) {
                                    }
                                }

                                // The cap count goes into the network's priority field and later
                                // becomes setMaxTotal, while the failure limit becomes
                                // setMaxLoops.
                                networkConfig.setPriority(capCount);
                                networkConfig.setId(adId);
                                networkConfig.setSdk(sdk);
                                networkConfig.setLimit(failureLimit);
                                networksConfig.add(networkConfig);

                                Log.v(TAG, StringDecoder.decode(new byte[0], "") + sdk + StringDecoder.decode(new byte[]{18, 0, 9, 89, 68}, "") + capCount + StringDecoder.decode(new byte[]{65, 15, 85, 91, 25}, "") + failureLimit);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        mediationConfig.setPriority(priority);
                        mediationConfig.setId(id);
                        mediationConfig.setNetworks(networksConfig);
                        mediationConfig.setWeight(adViewCap);
                        placements.add(mediationConfig);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Adapters and listeners are rebuilt from scratch; clearing the listeners first lets
            // registerAd attach a fresh ShowCallback to each new adapter.
            adsByPlacement.clear();
            clearListeners();
            for (MediationConfig placement : placements) {
                List<MediationConfig.NetworkConfig> networkConfigs = placement.getNetworks();
                List<LoopCappedAd> perPlacementAdList = new ArrayList<>();
                if (networkConfigs != null && networkConfigs.size() > 0) {
                    for (MediationConfig.NetworkConfig config : networkConfigs) {
                        String sdk = config.getSdk();
                        currentAd = null;
                        // The sdk name picks the adapter type by exact comparison; an unrecognised
                        // name leaves currentAd null, and that network is skipped.
                        if (TextUtils.equals(StringDecoder.decode(new byte[0], ""), sdk)) {
                            currentAd = new IconAdapter(AppState.getContext(), sdk, config.getId());
                        } else if (TextUtils.equals(StringDecoder.decode(new byte[0], ""), sdk)) {
                            currentAd = new InterstitialAdapter(AppState.getContext(), sdk, config.getId());
                        } else if (TextUtils.equals(StringDecoder.decode(new byte[0], ""), sdk)) {
                            currentAd = new BannerAdapter(AppState.getContext(), sdk, config.getId());
                        } else if (TextUtils.equals(StringDecoder.decode(new byte[0], ""), sdk)) {
                            currentAd = new RewardedAdapter(AppState.getContext(), sdk, config.getId());
                        }
                        if (currentAd == null) {
                            continue;
                        }

                        currentAd.setId(placement.getId());
                        currentAd.setMaxTotal(config.getPriority());
                        currentAd.setMaxLoops(config.getLimit());
                        perPlacementAdList.add(currentAd);
                        registerAd(currentAd);
                    }
                    String id = placement.getId();
                    // A placement whose networks all went unrecognised still gets an empty list. A
                    // repeated placement id replaces the earlier list.
                    adsByPlacement.put(id, perPlacementAdList);
                }
            }

            // When the dev-mode flag is set, every freshly built adapter has its counts reset.
            if (isNetworkReady()) {
                for (Map.Entry<String, List<LoopCappedAd>> entry : adsByPlacement.entrySet()) {
                    List<LoopCappedAd> ads = entry.getValue();
                    if (ads != null && ads.size() > 0) {
                        for (LoopCappedAd ad : ads) {
                            ad.resetCounts();
                        }
                    }
                }
            }
        }
    }

    /**
     * Only BaseAdapter instances get a listener, and only the first adapter seen for a given
     * placement id gets one. Later adapters that share that id keep whatever listener they already
     * had.
     */
    private void registerAd(LoopCappedAd ad) {
        if (ad == null) {
            return;
        }

        if (placementListeners == null) {
            placementListeners = new HashMap<>();
        }

        if (ad instanceof BaseAdapter) {
            BaseAdapter adapter = (BaseAdapter) ad;
            String placementId = adapter.getPlacementId();
            if (!placementListeners.containsKey(placementId)) {
                ShowCallback listener = new ShowCallback(this, ad);
                adapter.setListener(listener);
                placementListeners.put(placementId, listener);
            }
        }
    }

    /**
     * Any ad that is not a BaseAdapter counts as loaded; a BaseAdapter reports its own
     * isLoadSuccess.
     */
    private boolean isAdReady(LoopCappedAd ad) {
        if (ad instanceof BaseAdapter) {
            return ((BaseAdapter) ad).isLoadSuccess();
        }
        return true;
    }
}
