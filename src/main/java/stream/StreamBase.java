package stream;

// A source of items of type T; KeyedItem is one whose items share a key.
public abstract class StreamBase<T> {
}
