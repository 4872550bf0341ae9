/*
 * Forwards the interstitial provider's click and show callbacks to the owning
 * InterstitialAdapter's reportEvent. Each call passes the placement id in two slots and the
 * adapter's id in another, alongside decoded labels and a 0.0 amount. The placement is read
 * through getPlacementId, so a value changed with setPlacementId shows up in later reports.
 */
package ads5;

import ads.core.AdInteractionListener;
import strings.StringDecoder;

class InterstitialAdListener implements AdInteractionListener {
    final InterstitialAdapter adapter;

    InterstitialAdListener(InterstitialAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdClicked() {
        // Both callbacks use one argument order and differ only in their decoded labels.
        adapter.reportEvent(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""),
                adapter.getPlacementId(), StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""), 0.0,
                StringDecoder.decode(new byte[]{}, ""), adapter.getId(),
                StringDecoder.decode(new byte[]{}, ""), adapter.getPlacementId());
    }

    @Override
    public void onAdShow() {
        adapter.reportEvent(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""),
                adapter.getPlacementId(), StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""), 0.0,
                StringDecoder.decode(new byte[]{}, ""), adapter.getId(),
                StringDecoder.decode(new byte[]{}, ""), adapter.getPlacementId());
    }
}
