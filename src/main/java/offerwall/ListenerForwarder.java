/*
 * Relays offer-ready and offer-error callbacks to the listener the owning OfferWallSdk holds at
 * call time. When no listener is set, each callback is silently dropped.
 */
package offerwall;

class ListenerForwarder implements OfferListener {
    final OfferWallSdk wallSdk;

    ListenerForwarder(OfferWallSdk offerWallSdk) {
        this.wallSdk = offerWallSdk;
    }

    @Override
    public void onOfferReady(String v) {
        if (this.wallSdk.listener != null) {
            this.wallSdk.listener.onOfferReady(v);
        }
    }

    @Override
    public void onOfferError(String v) {
        if (this.wallSdk.listener != null) {
            this.wallSdk.listener.onOfferError(v);
        }
    }
}
