package app.image.pipeline;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.engine.Resource;

/**
 * An interface that provides functionality for encoding a {@link Resource} for writing to a file.
 *
 * @param <T> The type of {@link Resource}.
 */
public interface ResourceEncoder<T> extends FileEncoder<Resource<T>> {

  /**
   * Returns the {@link EncodeStrategy} that should be used with this {@link
   * ResourceEncoder}.
   *
   * @param options The set of options in use.
   */
  EncodeStrategy getEncodeStrategy(Options options);
}
