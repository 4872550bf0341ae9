package reactive;

/**
 * A basic interface to support rx.
 *
 * <p>Observables emit events.
 *
 * <p>You must subscribe to an Observable to receive events.
 */
public interface Observable<T> {
  void subscribe(Observer<? super T> observer);
}
