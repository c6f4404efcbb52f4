/*
 * Builds media store thumbnail streams for video content URIs through ThumbFetcher, the
 * counterpart of ImageUriLoader. The factory hands its Context to each loader, and buildLoadData()
 * yields a LoadData keyed by an ObjectKey of the uri only when both the requested size and the
 * target frame option allow it, otherwise null.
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
import app.image.pipeline.VideoDecoder;

public final class VideoUriLoader implements ModelLoader<Uri, InputStream> {

    public final Context context;

    public VideoUriLoader(Context context) {
        // Only the application context is stored, so an Activity passed to the factory is not held
        // by the loader.
        this.context = context.getApplicationContext();
    }

    @Override
    public boolean handles(Uri uri) {
        // A media store URI whose path segments include "video" is claimed here, while
        // ImageUriLoader turns the same URI down.
        return MediaStoreUtil.isMediaStoreUri(uri) && uri.getPathSegments().contains("video");
    }

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(Uri uri, int width, int height, Options options) {
        // Same bounds as the image loader: 300x200 goes on to the frame check, 600x200 returns
        // null before the options are read.
        if (width == Integer.MIN_VALUE
                || height == Integer.MIN_VALUE
                || width > 512
                || height > 384) {
            return null;
        }
        // The target frame must be -1, its default when unset. A stored null or any other value
        // returns null, so no stream is produced.
        Long frame = options.get(VideoDecoder.TARGET_FRAME);
        if (frame == null || frame.longValue() != -1L) {
            return null;
        }

        return new ModelLoader.LoadData<>(
                new ObjectKey(uri),
                ThumbFetcher.buildVideoFetcher(context, uri));

    }

    public static final class Factory implements ModelLoaderFactory<Uri, InputStream> {
        public final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new VideoUriLoader(context);
        }
    }
}
