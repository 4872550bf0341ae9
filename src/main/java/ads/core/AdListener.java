/*
 * Callback for an ad load: success passes the loaded ad, and failure passes an int code and a
 * message. TimeoutTask sends -1 as the code.
 */
package ads.core;

public interface AdListener {
    void onAdLoaded(AdBase ad);
    void onAdFailed(int size, String error);
}
