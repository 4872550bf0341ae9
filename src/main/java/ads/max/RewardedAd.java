/*
 * Keeps one RewardedAd wrapper per ad unit id in a static map, and each wrapper holds the MAX
 * rewarded ad for that unit with package listeners attached. Callers get a wrapper through
 * getInstance, then load it, check isReady and show it. They can swap their own listeners through
 * the setters at any time.
 */
package ads.max;

import android.app.Activity;

import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;

import java.util.HashMap;
import java.util.Map;

public class RewardedAd {
    private static final Map<String, RewardedAd> instances = new HashMap<>();

    /**
     * Returns the cached wrapper for an id it already knows and ignores the activity passed in, so
     * only the first call for an id uses its activity. The map is an unsynchronized HashMap with
     * no removal, so entries live for the life of the process.
     */
    public static RewardedAd getInstance(String adUnitId, Activity activity) {
        RewardedAd instance = instances.get(adUnitId);
        if (instance != null) {
            return instance;
        }
        instance = new RewardedAd(adUnitId, activity);
        instances.put(adUnitId, instance);
        return instance;
    }

    private MaxRewardedAd rewardedAd;

    private RewardedAd(String adUnitId, Activity activity) {
        rewardedAd = MaxRewardedAd.getInstance(adUnitId, activity);
        rewardedAd.setListener(new RewardedAdListener(this));
        rewardedAd.setRevenueListener(new AdRevenueListener(this));
    }

    @SuppressWarnings("unused")
    public void showPlacement(Activity activity, String placement) {
        this.showAd(placement);
    }


    public boolean isReady() {
        return rewardedAd.isReady();
    }

    MaxRewardedAdListener mListener;

    public void loadAd() {
        rewardedAd.loadAd();
    }

    public void setListener(MaxRewardedAdListener listener) {
        mListener = listener;
    }


    MaxAdRevenueListener revenueListener;

    public void setRevenueListener(MaxAdRevenueListener listener) {
        revenueListener = listener;
    }


    public void showAd() {
        rewardedAd.showAd();
    }

    public void showAd(String placement) {
        rewardedAd.showAd(placement);
    }
}
