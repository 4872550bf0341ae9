/*
 * Chooses between RTB bidding and LegacySdk for rewarded video. When RtbManager has bidders,
 * readiness and showing go through bids; otherwise they go through LegacySdk. Both sources report
 * to one shared MultiNetworkListener.
 */
package ads3;

import android.app.Activity;
import android.content.Context;
import ads.limit.VideoAd;
import ads.limit.VideoAdListener;
import ads.mediation2.RtbManager;
import strings.StringDecoder;
import legacy.LegacySdk;

public class MultiNetworkRewardedAd extends VideoAd {

    /**
     * A single instance is handed to both sources, so events from either source update this ad the
     * same way.
     */
    VideoAdListener listener = new MultiNetworkListener(this);

    public MultiNetworkRewardedAd(Context context, String placement) {
        super(context, placement);
        setNetwork(StringDecoder.decode(new byte[]{}, ""));
        LegacySdk.setListener(listener);
        RtbManager.getInstance().setListener(listener);
    }

    @Override
    public boolean isAdLoaded() {
        // Example: with bidders present, a ready LegacySdk video is ignored, and the result
        // depends only on ready bids and the SDK limit.
        if (RtbManager.getInstance().hasBidders()) {
            return RtbManager.getInstance().hasReadyBids() && !isSdkLimitReached();
        } else {
            return LegacySdk.isRewardedVideoReady("") && !isSdkLimitReached();
        }
    }

    @Override
    public void show(Activity activity, String placement) {
        setPlacement(placement);
        if (RtbManager.getInstance().hasBidders()) {
            RtbManager.getInstance().showBid(activity, placement);
        } else {
            LegacySdk.showRewardedVideo(activity, placement);
        }
    }
}
