/*
 * Called with the stored consent when it registers and on every change after.
 */
package consent;

public interface ConsentListener {
    void onConsentChanged(boolean accepted);
}
