/*
 * Callback contract for an offer becoming ready or failing, each reported as one string.
 */
package offerwall;

public interface OfferListener {
    void onOfferReady(String id);

    void onOfferError(String error);
}
