/*
 * Maps an int position to a non-null value and may throw.
 */
package app.function;

import buffering.NonNull;

public interface ThrowingIntFunction<T> {
    @NonNull
    T apply(int pos) throws Exception;
}
