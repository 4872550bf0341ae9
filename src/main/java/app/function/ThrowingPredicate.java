package app.function;

import buffering.NonNull;

/**
 * Single-argument test with a non-null parameter that may throw.
 */
public interface ThrowingPredicate<T> {
    boolean test(@NonNull T t) throws Exception;
}
