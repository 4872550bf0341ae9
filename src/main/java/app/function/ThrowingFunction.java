/*
 * Single-argument function with a non-null parameter whose apply may throw.
 */
package app.function;

import buffering.NonNull;

public interface ThrowingFunction<T,R> {
    R apply(@NonNull T t) throws Exception;
}
