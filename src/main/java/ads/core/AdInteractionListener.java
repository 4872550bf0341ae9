/*
 * Callback pair reporting when an interactive ad is shown and when it is clicked.
 */
package ads.core;

public interface AdInteractionListener {
    void onAdShow();
    void onAdClicked();
}
