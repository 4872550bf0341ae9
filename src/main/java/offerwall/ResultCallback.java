/*
 * Callback that receives a single string result.
 */
package offerwall;

public interface ResultCallback {
    void onResult(String str);
}
