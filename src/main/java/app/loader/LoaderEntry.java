/*
 * Holds, in final fields, a model class and a data class together with the factory that builds
 * their loader.
 */
package app.loader;

public final class LoaderEntry {
    public final Class modelClass;
    public final Class dataClass;
    public final CacheEntry factory;

    public LoaderEntry(Class modelClass, Class dataClass, CacheEntry factory) {
        this.modelClass = modelClass;
        this.dataClass = dataClass;
        this.factory = factory;
    }
}
