/*
 * Two-argument function with non-null parameters and result that may throw.
 */
package app.function;

import buffering.NonNull;

public interface ThrowingBiFunction<T1, T2, R> {
    @NonNull
    R apply(@NonNull T1 t1, @NonNull T2 t2) throws Exception;
}
