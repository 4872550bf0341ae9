/*
 * Static adapters that pass a SequenceWrapper, itself a Kotlin Sequence, straight to the matching
 * kotlin.sequences function. Results that are sequences are wrapped again with SequenceWrapper.of.
 * Terminal helpers such as toList, count and first iterate the source when called. map stays lazy
 * until iterated.
 */
package sequences;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;

import kotlin.jvm.functions.Function1;

// The operations on sequences, over kotlin.sequences.
class SequenceHelpers {
    SequenceHelpers() {
    }

    static <T> List<T> toList(SequenceWrapper<? extends T> source) {
        return kotlin.sequences.SequencesKt.toList(source);
    }

    /**
     * Duplicates collapse by equals and hashCode, so the set can be smaller than count.
     */
    static <T> HashSet<T> toHashSet(SequenceWrapper<? extends T> source) {
        return kotlin.sequences.SequencesKt.toHashSet(source);
    }

    /**
     * Walks the whole sequence to count it, so it never ends on an infinite sequence.
     */
    static <T> int count(SequenceWrapper<? extends T> source) {
        return kotlin.sequences.SequencesKt.count(source);
    }

    static <T> Iterable<T> asIterable(SequenceWrapper<? extends T> source) {
        return kotlin.sequences.SequencesKt.asIterable(source);
    }

    /**
     * Throws NoSuchElementException when the sequence is empty.
     */
    static <T> T first(SequenceWrapper<? extends T> source) {
        return kotlin.sequences.SequencesKt.first(source);
    }

    static <T, R> SequenceWrapper<R> map(SequenceWrapper<? extends T> source, Function1<? super T, ? extends R> mapper) {
        // The mapper runs only as the result is iterated, once per item read.
        return SequenceWrapper.of(kotlin.sequences.SequencesKt.map(source, mapper));
    }

    // The arguments of joinToString with Kotlin's defaults mask: separator, prefix, postfix, limit, truncated, transform.
    @SuppressWarnings({"rawtypes", "unchecked"})
    static String joinToString(SequenceWrapper source, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit,
                               CharSequence truncated, Function1 transform, int defaults, Object unused) throws IOException {
        // Each set bit of defaults replaces one argument with Kotlin's default: 1 separator, 2
        // prefix, 4 postfix, 8 limit, 16 truncated, 32 transform. For example, defaults 9 uses ",
        // " and no limit (-1) but takes prefix, postfix, truncated and transform as passed.
        return kotlin.sequences.SequencesKt.joinToString(source,
                (defaults & 1) != 0 ? ", " : separator, (defaults & 2) != 0 ? "" : prefix, (defaults & 4) != 0 ? "" : postfix,
                (defaults & 8) != 0 ? -1 : limit, (defaults & 16) != 0 ? "..." : truncated, (defaults & 32) != 0 ? null : transform);
    }
}
