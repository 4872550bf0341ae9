/*
 * Keeps the house-ad state in one eagerly built singleton. It holds a map of popups keyed by unit
 * id and four report methods. Each report method sends a named event with the icon ad's unit id
 * through Tracker.
 */
package app.ads;

import java.util.HashMap;
import java.util.Map;

import app.device.Tracker;

// The house ads: the H5 popups by unit id, and the icon ads' impressions, clicks, rewards and dismissals reported to
// the tracker.
public class HouseAds {
    private static final HouseAds INSTANCE = new HouseAds();
    private final Map<String, AdPopup> popups = new HashMap<>();

    public static HouseAds getInstance() {
        return INSTANCE;
    }

    /**
     * Returns the live map itself, so callers add and look up popups directly through it.
     */
    public Map<String, AdPopup> getPopups() {
        return popups;
    }

    private static void report(String event, IconAdManager ad) {
        // An ad with no unit id is reported with an empty id.
        Tracker.sendTracked(event, ad.unitId == null ? "" : ad.unitId.id, false);
    }

    public void reportImpression(IconAdManager ad) {
        report("house_ad_impression", ad);
    }

    public void reportClick(IconAdManager ad) {
        report("house_ad_click", ad);
    }

    public void reportReward(IconAdManager ad) {
        report("house_ad_reward", ad);
    }

    public void reportDismiss(IconAdManager ad) {
        report("house_ad_dismiss", ad);
    }
}
