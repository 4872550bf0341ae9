/*
 * Forwards the icon provider's click and show callbacks to the owning IconAdapter's reportEvent.
 * Each call passes the placement id in two slots and the adapter's id in another, alongside
 * decoded labels and a fixed 0.0 amount. No state is held beyond the adapter reference, and the
 * adapter's placementId field is read fresh at each callback.
 */
package ads5;

import ads.core.AdInteractionListener;
import strings.StringDecoder;

class IconAdListener implements AdInteractionListener {
    final IconAdapter adapter;

    IconAdListener(IconAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdClicked() {
        // The argument layout matches the banner listener's, so both feed reportEvent in one
        // shape.
        adapter.reportEvent(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""),
                adapter.placementId, StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""), 0.0,
                StringDecoder.decode(new byte[]{}, ""), adapter.getId(),
                StringDecoder.decode(new byte[]{}, ""), adapter.placementId);
    }

    @Override
    public void onAdShow() {
        adapter.reportEvent(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""),
                adapter.placementId, StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""), 0.0,
                StringDecoder.decode(new byte[]{}, ""), adapter.getId(),
                StringDecoder.decode(new byte[]{}, ""), adapter.placementId);
    }
}
