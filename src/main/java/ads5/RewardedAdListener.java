/*
 * Forwards the rewarded provider's click and show callbacks to the owning RewardedAdapter's
 * reportEvent. Each call passes the placement id in two slots and the adapter's id in another,
 * alongside decoded labels and a 0.0 amount. The placement is read through getPlacementId at each
 * callback, so it tracks any later setPlacementId.
 */
package ads5;

import ads.core.AdInteractionListener;
import strings.StringDecoder;

class RewardedAdListener implements AdInteractionListener {
    final RewardedAdapter adapter;

    RewardedAdListener(RewardedAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdClicked() {
        // Both callbacks use the same argument layout as the other listeners.
        adapter.reportEvent(StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""), adapter.getPlacementId(),
                StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""), 0.0,
                StringDecoder.decode(new byte[]{}, ""), adapter.getId(),
                StringDecoder.decode(new byte[]{}, ""), adapter.getPlacementId());
    }

    @Override
    public void onAdShow() {
        adapter.reportEvent(StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""), adapter.getPlacementId(),
                StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""), 0.0,
                StringDecoder.decode(new byte[]{}, ""), adapter.getId(),
                StringDecoder.decode(new byte[]{}, ""), adapter.getPlacementId());
    }
}
