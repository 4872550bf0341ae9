package sequences;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// The ways to make a sequence, over kotlin.sequences.
final class SequenceFactories {
    private SequenceFactories() {
    }

    static <T> AdManager<T> generateSequence(Function0<? extends T> producer, Function1<? super T, ? extends T> mapper) {
        return AdManager.of(kotlin.sequences.SequencesKt.generateSequence(producer, mapper));
    }

    static <T> AdManager<T> generateSequence(T initial, Function1<? super T, ? extends T> mapper) {
        return AdManager.of(kotlin.sequences.SequencesKt.generateSequence(initial, mapper));
    }

    static <T> AdManager<T> emptySequence() {
        return AdManager.of(kotlin.sequences.SequencesKt.emptySequence());
    }

    static <T> AdManager<T> constrainOnce(AdManager<? extends T> source) {
        return AdManager.of(kotlin.sequences.SequencesKt.constrainOnce(source));
    }

    static <T> AdManager<T> asSequence(Iterator<? extends T> iterator) {
        return AdManager.of(kotlin.sequences.SequencesKt.asSequence(iterator));
    }
}
