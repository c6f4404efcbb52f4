/*
 * A registry of loader factories keyed by model and data class. append stores entries in order,
 * and build scans them to find the first match.
 */
package app.uri;

import java.util.ArrayList;
import java.util.List;

/** Holds the registered loader factories and builds the loader for a model and data class. */
public final class MultiModelLoaderFactory {
    private final List<Object[]> entries = new ArrayList<>();

    public <Model, Data> void append(Class<Model> modelClass, Class<Data> dataClass, ModelLoaderFactory<? extends Model, ? extends Data> factory) {
        // Entries are never replaced, so appending twice for the same classes keeps both.
        entries.add(new Object[] {modelClass, dataClass, factory});
    }

    /** Builds the loader of the first factory registered for these classes. */
    @SuppressWarnings("unchecked")
    public <Model, Data> ModelLoader<Model, Data> build(Class<Model> modelClass, Class<Data> dataClass) {
        for (Object[] entry : entries) {
            // Matching uses assignability, not equality. After append(Object.class,
            // InputStream.class, f), build(String.class, InputStream.class) uses f.
            if (((Class<?>) entry[0]).isAssignableFrom(modelClass) && ((Class<?>) entry[1]).isAssignableFrom(dataClass)) {
                // Passes itself, so the built loader can ask for loaders of other classes.
                return ((ModelLoaderFactory<Model, Data>) entry[2]).build(this);
            }
        }
        // When no entry matches, an exception is thrown instead of returning null.
        throw new IllegalArgumentException("No loader for " + modelClass + " and " + dataClass);
    }
}
