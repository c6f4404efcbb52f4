/*
 * A map of options to chosen values that works as a Glide cache Key. Lookups fall back to each
 * option's default, digest updates go through each option's own updater, and equality and hashing
 * defer to the map.
 */
package app.image.pipeline;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;

public final class Options implements Key {
  public final CachedHashCodeArrayMap<Option<?>, Object> values = new CachedHashCodeArrayMap<>();

  @SuppressWarnings("unchecked")
  public <T> T get(Option<T> option) {
    // containsKey is checked first, so an explicitly stored null comes back as null and is not
    // replaced by the default.
    return values.containsKey(option) ? (T) values.getOrDefault(option, null) : option.value;
  }

 

  @SuppressWarnings("unchecked")
  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    // Entries are visited by index, in the map's own internal order.
    for (int i = 0; i < values.size(); i++) {
      Option<?> option = (Option<?>) values.keyAt(i);
      Object value = values.valueAt(i);
      // The key bytes are encoded once and cached on the option.
      if (option.keyBytes == null) {
        option.keyBytes = option.key.getBytes(Key.CHARSET);
      }
      ((Option<Object>) option).updater.update(option.keyBytes, value, messageDigest);
    }
  }

  @Override
  public String toString() {
    return "Options{" + "values=" + values + '}';
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof Options) {
      Options other = (Options) o;
      return values.equals(other.values);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return values.hashCode();
  }
}
