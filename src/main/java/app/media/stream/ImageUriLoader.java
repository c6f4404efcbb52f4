/*
 * Builds media store thumbnail streams for image content URIs through ThumbFetcher. The factory
 * hands its Context to each new loader, handles() decides which URIs it claims, and
 * buildLoadData() returns a LoadData keyed by an ObjectKey of the uri, or null when the requested
 * size is out of range.
 */
package app.media.stream;

import android.content.Context;
import android.net.Uri;

import app.uri.ModelLoader;
import app.uri.ModelLoaderFactory;
import app.uri.MultiModelLoaderFactory;

import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;
import com.bumptech.glide.signature.ObjectKey;

import java.io.InputStream;

import app.image.pipeline.Options;

public final class ImageUriLoader implements ModelLoader<Uri, InputStream> {

    public final Context context;

    public ImageUriLoader(Context context) {
        // Only the application context is stored, so an Activity given to the factory is not kept
        // alive by the loader.
        this.context = context.getApplicationContext();
    }

    @Override
    public boolean handles(Uri uri) {
        // Claims media store URIs that have no "video" path segment. VideoUriLoader
        // requires that segment, so the two loaders never claim the same URI.
        return MediaStoreUtil.isMediaStoreUri(uri) && !uri.getPathSegments().contains("video");
    }

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(Uri uri, int width, int height, Options options) {
        // Both sizes must be set and within 512 by 384: 512x384 gets a thumbnail fetcher, while
        // 513x100 or an Integer.MIN_VALUE width returns null.
        if (width == Integer.MIN_VALUE
                || height == Integer.MIN_VALUE
                || width > 512
                || height > 384) {
            return null;
        }
        return new ModelLoader.LoadData<>(new ObjectKey(uri),
                ThumbFetcher.buildImageFetcher(context, uri));
    }

    public static final class Factory implements ModelLoaderFactory<Uri, InputStream> {
        public final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new ImageUriLoader(context);
        }
    }
}
