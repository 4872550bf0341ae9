/*
 * Lets the holder end a subscription and later check whether it has ended.
 */
package reactive;

// A subscription that its observer can end.
public interface Disposable {
    void dispose();

    boolean isDisposed();
}
