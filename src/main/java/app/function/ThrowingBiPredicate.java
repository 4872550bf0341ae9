/*
 * Two-argument test with non-null parameters whose test may throw.
 */
package app.function;

import buffering.NonNull;

public interface ThrowingBiPredicate<T1, T2> {
    boolean test(@NonNull T1 t1, @NonNull T2 t2) throws Exception;
}
