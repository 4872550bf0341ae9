package cache.model;

import stream.StreamBase;

import buffering.NetworkUtil;

public abstract class KeyedItem<K, T> extends StreamBase<T> {

  final K key;

  protected KeyedItem(@NetworkUtil K key) {
    this.key = key;
  }

  @NetworkUtil
  public K getKey() {
    return key;
  }
}
