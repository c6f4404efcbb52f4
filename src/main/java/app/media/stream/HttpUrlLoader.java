package app.media.stream;

import app.uri.ModelCache;
import app.uri.ModelLoader;
import app.uri.ModelLoaderFactory;
import app.uri.MultiModelLoaderFactory;

import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.GlideUrl;

import java.io.InputStream;
import java.util.ArrayDeque;

import app.image.pipeline.Option;
import app.image.pipeline.Options;

/**
 * Loads an InputStream for any GlideUrl model. Equal models can be mapped to one cached instance
 * through the shared modelCache.
 */
public final class HttpUrlLoader implements ModelLoader<GlideUrl, InputStream> {

    /**
     * The key string identifies this option inside Options, and buildLoadData() reads it back to
     * get the fetch timeout. 2500 is the value passed as its default.
     */
    public static final Option<Integer> timeoutOption = Option.of(2500, "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");

    public final ModelCache<GlideUrl, GlideUrl> modelCache;

    public HttpUrlLoader(ModelCache<GlideUrl, GlideUrl> modelCache) {
        this.modelCache = modelCache;
    }

    @Override
    public boolean handles(GlideUrl url) {
        // Every model is accepted. No url is filtered out here.
        return true;
    }

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(GlideUrl model, int width, int height, Options options) {
        GlideUrl url = model;
        // With no cache, the model itself is fetched.
        if (modelCache != null) {
            // Look up a cached url for the model and hand the lookup key back to the pool.
            ModelCache.ModelKey<GlideUrl> key = ModelCache.ModelKey.get(model);
            Object cached = modelCache.cache.get(key);
            ArrayDeque keyPool = ModelCache.ModelKey.KEY_QUEUE;
            // keyPool is a static pool shared by all callers, so the lookup key is returned to it
            // under its lock.
            synchronized (keyPool) {
                keyPool.offer(key);
            }
            GlideUrl cachedUrl = (GlideUrl) cached;
            if (cachedUrl == null) {
                // A fresh key is taken because the lookup key has already gone back to the pool
                // and may be handed out again.
                ModelCache.ModelKey<GlideUrl> newKey = ModelCache.ModelKey.get(model);
                modelCache.cache.put(newKey, model);
            } else {
                url = cachedUrl;
            }
        }
        int timeout = options.get(timeoutOption).intValue();
        return new ModelLoader.LoadData<>(url, new HttpUrlFetcher(url, timeout));
    }

    public static final class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
        public final ModelCache<GlideUrl, GlideUrl> modelCache = new ModelCache<>();

        @Override
        public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new HttpUrlLoader(modelCache);
        }
    }
}
