/*
 * Wraps Kotlin's coroutine-based builders. iterator hands back the raw iterator, while sequence
 * wraps its result in SequenceWrapper.
 */
package sequences;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.SequenceScope;

// Sequences written as a suspending block that yields its items, over kotlin.sequences.
final class SequencesBuilderKt {
    private SequencesBuilderKt() {
    }

    static <T> Iterator<T> iterator(Function2<? super SequenceScope<? super T>, ? super Continuation<? super Unit>, ?> block) {
        // The block runs lazily and resumes only up to its next yield each time another item is
        // requested.
        return kotlin.sequences.SequencesKt.iterator(block);
    }

    static <T> SequenceWrapper<T> sequence(Function2<? super SequenceScope<? super T>, ? super Continuation<? super Unit>, ?> block) {
        return SequenceWrapper.of(kotlin.sequences.SequencesKt.sequence(block));
    }
}
