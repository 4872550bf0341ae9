/*
 * Static factories that build a kotlin.sequences sequence and wrap it with SequenceWrapper.of, so
 * callers get the project's own interface type. The private constructor keeps the class from being
 * instantiated.
 */
package sequences;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// The ways to make a sequence, over kotlin.sequences.
final class SequenceFactories {
    private SequenceFactories() {
    }

    static <T> SequenceWrapper<T> generateSequence(Function0<? extends T> producer, Function1<? super T, ? extends T> mapper) {
        // The producer gives the first item and the mapper derives each next one from the one
        // before; the sequence ends when either returns null.
        return SequenceWrapper.of(kotlin.sequences.SequencesKt.generateSequence(producer, mapper));
    }

    /**
     * A null initial value yields an empty sequence.
     */
    static <T> SequenceWrapper<T> generateSequence(T initial, Function1<? super T, ? extends T> mapper) {
        return SequenceWrapper.of(kotlin.sequences.SequencesKt.generateSequence(initial, mapper));
    }

    static <T> SequenceWrapper<T> emptySequence() {
        return SequenceWrapper.of(kotlin.sequences.SequencesKt.emptySequence());
    }

    static <T> SequenceWrapper<T> constrainOnce(SequenceWrapper<? extends T> source) {
        // SequenceWrapper.of delegates iterator calls, so the once-only check of constrainOnce
        // still applies after wrapping.
        return SequenceWrapper.of(kotlin.sequences.SequencesKt.constrainOnce(source));
    }

    static <T> SequenceWrapper<T> asSequence(Iterator<? extends T> iterator) {
        // The result wraps a single iterator, so it can be iterated only once.
        return SequenceWrapper.of(kotlin.sequences.SequencesKt.asSequence(iterator));
    }
}
