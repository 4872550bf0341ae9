/*
 * of adapts any Kotlin sequence by delegating its iterator calls.
 */
package sequences;

import kotlin.sequences.Sequence;

// A sequence of T, read through its iterator.
public interface SequenceWrapper<T> extends Sequence<T> {
    static <T> SequenceWrapper<T> of(Sequence<T> sequence) {
        return sequence::iterator;
    }
}
