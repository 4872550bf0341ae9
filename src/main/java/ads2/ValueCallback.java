/*
 * Single-method callback that hands one string result to its receiver.
 */
package ads2;

public interface ValueCallback {

    void onResult(String str);
}
