package app.media.stream;

import android.content.Context;
import android.net.Uri;

import app.uri.n_2;
import app.uri.o_2;
import app.uri.r_2;

import f5.c0_2;

import java.io.InputStream;

import app.image.pipeline.h_2;

public final class VideoUriLoader implements n_2<Uri, InputStream> {

    public final Context context;

    public VideoUriLoader(Context context) {
        // Keeps the application context rather than the one passed in.
        this.context = context.getApplicationContext();
    }

    @Override
    public boolean b(Uri uri) {
        // The counterpart of ImageUriLoader.b: only URIs with a "video" path segment.
        return e.b_2.d(uri) && uri.getPathSegments().contains("video");
    }

    @Override
    public n_2.a_2 a(Uri uri, int width, int height, h_2 options) {
        // Same size limits as ImageUriLoader: at most 512 by 384, and no Integer.MIN_VALUE
        // dimension.
        if (width == Integer.MIN_VALUE
                || height == Integer.MIN_VALUE
                || width > 512
                || height > 384) {
            return null;
        }
        // The option keyed by c0_2.d must be present and equal to -1. A missing value or any other
        // value returns null, so no stream is produced.
        Long frame = options.c(c0_2.d);
        if (frame == null || frame.longValue() != -1L) {
            return null;
        }

        return new n_2.a_2<>(
                new q5.b_2(uri),
                x4.a_2.c(
                        context,
                        uri,
                        new x4.a_2.b_2(context.getContentResolver())));

    }

    public static final class Factory implements o_2<Uri, InputStream> {
        public final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @Override
        public n_2<Uri, InputStream> a(r_2 multiFactory) {
            return new VideoUriLoader(context);
        }
    }
}
