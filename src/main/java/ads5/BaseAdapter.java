/*
 * Shared base for loop-capped ads that carry a changeable placement id and the result of the last
 * load. loadSuccess starts true, so it reads as successful until a load result arrives. Subclasses
 * supply setListener to hook a displayer into their own provider.
 */
package ads5;

import ads.core.AdDisplayer;
import ads.core.LoopCappedAd;
import android.content.Context;

public abstract class BaseAdapter extends LoopCappedAd {
    private String placementId;
    private boolean loadSuccess = true;

    public BaseAdapter(Context context, String key, String placementId) {
        super(context, key);
        this.placementId = placementId;
    }

    public void setLoadResult(boolean result, boolean isRewarded) {
        // Only a successful rewarded load counts as a show. For example, (true, false) sets
        // loadSuccess to true without calling onShown.
        if (result && isRewarded) {
            onShown();
        }
        loadSuccess = result;
    }

    public String getPlacementId() {
        return placementId;
    }

    public boolean isLoadSuccess() {
        return loadSuccess;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public abstract void setListener(AdDisplayer adDisplayer);
}
