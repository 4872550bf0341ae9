/*
 * Callbacks for an opened, rewarded and closed ad, passing no ad.
 */
package app.rewarded;

public interface RewardedAdListener {

    void onRewardedAdOpened();

    void onAdRewarded();

    void onRewardedAdClosed();

}
