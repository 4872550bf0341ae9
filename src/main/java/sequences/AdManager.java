package sequences;

import kotlin.sequences.Sequence;

// A sequence of T, read through its iterator.
public interface AdManager<T> extends Sequence<T> {
    static <T> AdManager<T> of(Sequence<T> sequence) {
        return sequence::iterator;
    }
}
