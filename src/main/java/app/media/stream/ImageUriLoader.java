package app.media.stream;

import android.content.Context;
import android.net.Uri;

import app.uri.n_2;
import app.uri.o_2;
import app.uri.r_2;

import java.io.InputStream;

import app.image.pipeline.h_2;

public final class ImageUriLoader implements n_2<Uri, InputStream> {

    public final Context context;

    public ImageUriLoader(Context context) {
        // Keeps the application context rather than the one passed in.
        this.context = context.getApplicationContext();
    }

    @Override
    public boolean b(Uri uri) {
        // Claims URIs that e.b_2.d accepts and that have no "video" path segment. VideoUriLoader
        // requires that segment, so the two loaders never claim the same URI.
        return e.b_2.d(uri) && !uri.getPathSegments().contains("video");
    }

    @Override
    public n_2.a_2 a(Uri uri, int width, int height, h_2 options) {
        // Only targets up to 512 wide and 384 high are served. A dimension of Integer.MIN_VALUE is
        // refused too. Returning null means this loader gives no data for the request.
        if (width == Integer.MIN_VALUE
                || height == Integer.MIN_VALUE
                || width > 512
                || height > 384) {
            return null;
        }
        return new n_2.a_2<>(new q5.b_2(uri),
                x4.a_2.c(
                        context,
                        uri,
                        new x4.a_2.a_3(context.getContentResolver())));
    }

    public static final class Factory implements o_2<Uri, InputStream> {
        public final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @Override
        public n_2<Uri, InputStream> a(r_2 multiFactory) {
            return new ImageUriLoader(context);
        }
    }
}
