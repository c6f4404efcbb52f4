package app.media.stream;

import app.uri.f_2;
import app.uri.m_2;
import app.uri.n_2;
import app.uri.o_2;
import app.uri.r_2;

import com.bumptech.glide.load.data.HttpUrlFetcher;

import java.io.InputStream;
import java.util.ArrayDeque;

import app.image.pipeline.g_2;
import app.image.pipeline.h_2;

/**
 * Loads an InputStream for any f_2 model. Equal models can be mapped to one cached instance
 * through the shared modelCache.
 */
public final class HttpUrlLoader implements n_2<f_2, InputStream> {

    /**
     * The key string identifies this option inside h_2 options, and a() reads it back to get the
     * fetch timeout. 2500 is the value passed as its default.
     */
    public static final g_2<Integer> timeoutOption = g_2.a(2500, "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");

    public final m_2<f_2, f_2> modelCache;

    public HttpUrlLoader(m_2<f_2, f_2> modelCache) {
        this.modelCache = modelCache;
    }

    @Override
    public boolean b(f_2 url) {
        // Every model is accepted. No url is filtered out here.
        return true;
    }

    @Override
    public n_2.a_2 a(f_2 model, int width, int height, h_2 options) {
        f_2 url = model;
        // With no cache, the model itself is fetched.
        if (modelCache != null) {
            // Look up a cached url for the model and hand the lookup key back to the pool.
            m_2.a_2 key = m_2.a_2.a(model);
            Object cached = modelCache.a.a(key);
            ArrayDeque keyPool = m_2.a_2.d;
            // keyPool is a static pool shared by all callers, so the lookup key is returned to it
            // under its lock.
            synchronized (keyPool) {
                keyPool.offer(key);
            }
            f_2 cachedUrl = (f_2) cached;
            if (cachedUrl == null) {
                // A fresh key is taken because the lookup key has already gone back to the pool
                // and may be handed out again.
                m_2.a_2 newKey = m_2.a_2.a(model);
                modelCache.a.d(newKey, model);
            } else {
                url = cachedUrl;
            }
        }
        int timeout = options.c(timeoutOption).intValue();
        return new n_2.a_2<>(url, new HttpUrlFetcher(url, timeout));
    }

    public static final class Factory implements o_2<f_2, InputStream> {
        public final m_2<f_2, f_2> modelCache = new m_2<>();

        @Override
        public n_2<f_2, InputStream> a(r_2 multiFactory) {
            return new HttpUrlLoader(modelCache);
        }
    }
}
