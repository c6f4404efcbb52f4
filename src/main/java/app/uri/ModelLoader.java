/*
 * The contract for turning a model into LoadData for a requested width, height and options.
 * LoadData pairs a Key naming the source for caching with a DataFetcher that reads it.
 */
package app.uri;

import app.image.pipeline.Options;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;

/** Turns a model (a URL, a Uri ...) into a key and a fetcher for its data. */
public interface ModelLoader<Model, Data> {

    /** What a loader gives for one request: the cache key and the fetcher of the data. */
    final class LoadData<Data> {
        /**
         * Identifies the source data for caching, independent of the requested size.
         */
        public final Key sourceKey;
        /**
         * Does the actual read of the data.
         */
        public final DataFetcher<Data> fetcher;

        public LoadData(Key sourceKey, DataFetcher<Data> fetcher) {
            this.sourceKey = sourceKey;
            this.fetcher = fetcher;
        }
    }

    /** Returns null when this loader gives no data for the request. */
    LoadData<Data> buildLoadData(Model model, int width, int height, Options options);

    boolean handles(Model model);
}
