/*
 * Forwards the banner provider's click and show callbacks to the owning BannerAdapter's
 * reportEvent. Each call passes the adapter's placement id in two slots and its id in another,
 * alongside decoded labels and a fixed 0.0 amount. The listener keeps no state of its own and
 * reads the adapter's placementId field at each callback.
 */
package ads5;

import ads.core.AdInteractionListener;
import strings.StringDecoder;

class BannerAdListener implements AdInteractionListener {
    final BannerAdapter adapter;

    BannerAdListener(BannerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdClicked() {
        // Both callbacks use the same ten-argument order, and only the decoded labels set the two
        // reports apart.
        adapter.reportEvent(StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""), adapter.placementId,
                StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""), 0.0,
                StringDecoder.decode(new byte[]{}, ""), adapter.getId(),
                StringDecoder.decode(new byte[]{}, ""), adapter.placementId);
    }

    @Override
    public void onAdShow() {
        adapter.reportEvent(StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""), adapter.placementId,
                StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""), 0.0,
                StringDecoder.decode(new byte[]{}, ""), adapter.getId(),
                StringDecoder.decode(new byte[]{}, ""), adapter.placementId);
    }
}
