/*
 * Stream base holding a key that is fixed at construction and may be null.
 */
package cache.model;

import stream.StreamBase;

import buffering.Nullable;

public abstract class KeyedItem<K, T> extends StreamBase<T> {

  final K key;

  protected KeyedItem(@Nullable K key) {
    this.key = key;
  }

  @Nullable
  public K getKey() {
    return key;
  }
}
