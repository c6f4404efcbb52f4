package app.image.pipeline;

import android.content.Context;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

/**
 * Provides functionality for transforming image data.
 *
 * @param <T> The type of the resource's object.
 */
public interface Transformation<T> extends Key {

  /**
   * Transforms the given {@link Resource} and returns a {@link Resource} with the given
   * width and height.
   *
   * @param context The context the transformation runs in.
   * @param resource The {@link Resource} to transform.
   * @param outWidth The desired width.
   * @param outHeight The desired height.
   */
  Resource<T> transform(
      Context context, Resource<T> resource,  int outWidth, int outHeight);
}
