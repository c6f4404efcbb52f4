/*
 * A model loader that accepts http and https Uris and hands them to a loader for Glide URLs,
 * converting each Uri to its string form first. The nested factory builds one whose delegate
 * produces input streams.
 */
package app.uri;

import android.net.Uri;

import app.image.pipeline.Options;

import com.bumptech.glide.load.model.GlideUrl;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class HttpUriLoader<Data> implements ModelLoader<Uri, Data> {

  /**
   * Only these two scheme strings are accepted, and the set cannot be changed after it is built.
   */
  public static final Set<String> schemes =
      Collections.unmodifiableSet(new HashSet<>(Arrays.asList("http", "https")));

  public final ModelLoader<GlideUrl, Data> delegate;

  public HttpUriLoader(ModelLoader<GlideUrl, Data> concreteLoader) {
    this.delegate = concreteLoader;
  }

  @Override
  public LoadData<Data> buildLoadData(final Uri uri, int width, int height, final Options options) {
    // The full Uri text, including any query, is used as the Glide URL.
    GlideUrl glideUrl = new GlideUrl(uri.toString());
    return delegate.buildLoadData(glideUrl, width, height, options);
  }

  @Override
  public boolean handles(Uri uri) {
    // Matching is exact and case-sensitive, so a scheme such as "HTTP" or a missing scheme is not
    // handled.
    return schemes.contains(uri.getScheme());
  }

  /** Factory for loading {@link java.io.InputStream}s from http/https {@link android.net.Uri}s. */
  public static final class Factory implements ModelLoaderFactory<Uri, InputStream> {

    @Override
    public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
      // The delegate is looked up from the registry as the loader that turns Glide URLs into input
      // streams.
      return new HttpUriLoader<>(multiFactory.build(GlideUrl.class, InputStream.class));
    }
  }
}
