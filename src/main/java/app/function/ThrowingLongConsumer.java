/*
 * Consumer of a primitive long whose accept may throw any exception.
 */
package app.function;

public interface ThrowingLongConsumer {
    void accept(long value) throws Exception;
}
