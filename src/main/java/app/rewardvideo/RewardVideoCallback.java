/*
 * Interface the app implements to hear reward video events. setRewardListener stores it, and the
 * package's listeners forward each SDK event to the matching method.
 */
package app.rewardvideo;

import com.alrebex.RXError;
import com.alrebex.out.RXAdInfo;
import com.alrebex.out.reward.RXRewardVideoAd;

/**
 * 激励回调
 */
public interface RewardVideoCallback {

    /**
     * 当广告点击时调用
     */
    void onAdClick(RXAdInfo rxAdInfo);

    /**
     * 当广告关闭时调用
     */
    void onAdClose(RXAdInfo rxAdInfo);

    /**
     * 当广告显示时调用
     */
    void onAdShow(RXAdInfo rxAdInfo);

    /**
     * 当广告显示失败时调用
     */
    void onAdShowFail(RXAdInfo rxAdInfo, RXError rxError);

    /**
     * 当激励视频奖励下发时调用
     */
    void onRewarded(RXAdInfo rxAdInfo);

    /**
     * Called after a load request fails, once the loading state has been reset.
     */
    void failure(RXAdInfo rxAdInfo, RXError rxError);

    void success(RXAdInfo rxAdInfo, RXRewardVideoAd rxRewardVideoAd);

}
