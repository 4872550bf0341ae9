package reactive;

/**
 * A basic interface to support rx observers.
 *
 * <p>Observers can {@link #onSubscribe(Disposable)} to Observables.
 */
public interface Observer<T> {
  /** Notify Observer that it now has a Disposable */
  void onSubscribe(Disposable d);

  /** Provide the Observer with a new item to observe. */
  void onNext(T t);

  /** Notify the Observer that the Observable has experienced an error condition. */
  void onError(Throwable t);

  /** Notify the Observer that the Observable has finished sending push-based notifications. */
  void onComplete();
}
