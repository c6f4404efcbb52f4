/*
 * Factories are registered with MultiModelLoaderFactory.append for a model and data class pair.
 */
package app.uri;

/** Builds a ModelLoader, which may ask the multi-factory for the loaders it delegates to. */
public interface ModelLoaderFactory<Model, Data> {

    ModelLoader<Model, Data> build(MultiModelLoaderFactory multiFactory);
}
