/*
 * Describes one named setting: a non-empty key, a default value, and a callback that writes the
 * setting into a cache key digest. Equality and hashing use only the key, so options that share a
 * key count as the same map entry.
 */
package app.image.pipeline;

import android.text.TextUtils;

import java.security.MessageDigest;

public final class Option<T> {

  /** Callback for updating disk cache keys. */
  public interface CacheKeyUpdater<T> {
    void update(byte[] keyBytes, T value, MessageDigest messageDigest);
  }

  public final T value;
  public final String key;
  public final CacheKeyUpdater<T> updater;
  /**
   * Holds the encoded key, which Options fills on first use and reuses afterwards.
   */
  public volatile byte[] keyBytes;

  /**
   * of() uses this updater, so such options leave the digest unchanged and never change a cache
   * key.
   */
  public static final CacheKeyUpdater<Object> NO_OP = new CacheKeyUpdater<Object>() {
    @Override
    public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
      // Do nothing.
    }
  };

  @SuppressWarnings("unchecked")
  public static <T> Option<T> of(T value, String key) {
    return new Option<T>(key, value, (Option.CacheKeyUpdater<T>) NO_OP);
  }

  public Option(String key, T value, CacheKeyUpdater<T> updater) {
    // TextUtils.isEmpty treats a null key and a zero-length key alike, and both are rejected here.
    if (TextUtils.isEmpty(key)) {
      throw new IllegalArgumentException("Must not be null or empty");
    }
    this.key = key;
    this.value = value;
    this.updater = updater;
  }

 
  @Override
  public String toString() {
    return "Option{" + "key='" + key + '\'' + '}';
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof Option) {
      Option<?> other = (Option<?>) o;
      return key.equals(other.key);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return key.hashCode();
  }
}
