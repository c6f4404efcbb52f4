/*
 * A model-to-value cache keyed by ModelKey wrappers. Lookups wrap a model with ModelKey.get and
 * match on the model's own equals and hashCode.
 */
package app.uri;

import com.bumptech.glide.util.LruCache;

import java.util.ArrayDeque;

/** Maps equal models to one cached instance, so equal models are parsed and keyed once. */
public final class ModelCache<A, B> {
    /**
     * Glide's LruCache bounded at 250; once full, the least recently used entries are evicted.
     */
    public final LruCache<ModelKey<A>, B> cache = new LruCache<>(250);

    /** Lookup key for a model; keys are pooled in KEY_QUEUE and reused. */
    public static final class ModelKey<A> {
        public static final ArrayDeque<ModelKey<?>> KEY_QUEUE = new ArrayDeque<>(0);

        public A model;

        @SuppressWarnings("unchecked")
        public static <A> ModelKey<A> get(A model) {
            ModelKey<A> key;
            synchronized (KEY_QUEUE) {
                // Polling happens under the KEY_QUEUE lock so threads can share the queue. An
                // empty queue yields null, and a new key is made.
                key = (ModelKey<A>) KEY_QUEUE.poll();
            }
            if (key == null) {
                key = new ModelKey<>();
            }
            key.model = model;
            return key;
        }

        @Override
        public boolean equals(Object o) {
            // Equality and hash depend only on model, so two different keys holding equal models
            // find the same cache entry.
            return o instanceof ModelKey && model.equals(((ModelKey<?>) o).model);
        }

        @Override
        public int hashCode() {
            return model.hashCode();
        }
    }
}
