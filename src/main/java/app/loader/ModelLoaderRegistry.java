/*
 * Keeps an ordered list of loader entries and builds loaders for a model class, optionally
 * narrowed by a data class. Each factory is handed the registry itself, so it can ask for further
 * loaders while its own build runs. The inProgress set marks the entries being built, so that such
 * nested lookups skip them instead of recursing. Both building lookups are synchronized on the
 * registry, and a failure clears inProgress before it is rethrown.
 */
package app.loader;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import pools.FactoryPool;
import util.core.Pool;

public final class ModelLoaderRegistry {
    public static final LoaderFactory DEFAULT_FACTORY = new LoaderFactory(10);
    public static final EmptyModelLoader EMPTY_LOADER = new EmptyModelLoader(2);
    public final LoaderFactory factory;
    public final ArrayList entries = new ArrayList();
    public final HashSet inProgress = new HashSet();
    public final Pool pool;

    public ModelLoaderRegistry(FactoryPool pool) {
        LoaderFactory defaultFactory = DEFAULT_FACTORY;
        this.pool = pool;
        this.factory = defaultFactory;
    }

    /**
     * Matching uses isAssignableFrom, so an entry registered for a supertype such as Object
     * matches every model class. Results keep the order of the entries list.
     */
    public final synchronized ArrayList getModelLoaders(Class modelClass) {
        try {
            ArrayList arrayList = new ArrayList();
            Iterator it = this.entries.iterator();
            while (it.hasNext()) {
                LoaderEntry loaderEntry = (LoaderEntry) it.next();
                if (!this.inProgress.contains(loaderEntry) && loaderEntry.modelClass.isAssignableFrom(modelClass)) {
                    // The entry is marked before build, so a nested lookup from inside its factory
                    // passes over it.
                    this.inProgress.add(loaderEntry);
                    arrayList.add(loaderEntry.factory.build(this));
                    this.inProgress.remove(loaderEntry);
                }
            }
            return arrayList;
        } catch (Throwable th) {
            // A throw would leave the failing entry marked, so the whole set is cleared before
            // later lookups run.
            this.inProgress.clear();
            throw th;
        }
    }

    public final ModelLoader buildEntry(LoaderEntry loaderEntry) {
        return loaderEntry.factory.build(this);
    }

    public final synchronized ArrayList getDataClasses(Class modelClass) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        Iterator it = this.entries.iterator();
        while (it.hasNext()) {
            LoaderEntry loaderEntry = (LoaderEntry) it.next();
            // Each data class is listed once, in the order it first appears.
            if (!arrayList.contains(loaderEntry.dataClass) && loaderEntry.modelClass.isAssignableFrom(modelClass)) {
                arrayList.add(loaderEntry.dataClass);
            }
        }
        return arrayList;
    }

    public final synchronized ModelLoader getLoader(Class modelClass, Class dataClass) {
        try {
            boolean skipped;
            ArrayList arrayList = new ArrayList();
            Iterator it = this.entries.iterator();
            skipped = false;
            while (it.hasNext()) {
                LoaderEntry loaderEntry = (LoaderEntry) it.next();
                if (!this.inProgress.contains(loaderEntry)) {
                    if (loaderEntry.modelClass.isAssignableFrom(modelClass) && loaderEntry.dataClass.isAssignableFrom(dataClass)) {
                        this.inProgress.add(loaderEntry);
                        arrayList.add(buildEntry(loaderEntry));
                        this.inProgress.remove(loaderEntry);
                    }
                } else {
                    // This is set for any in-progress entry, matching or not, so that an empty
                    // result during a nested build returns EMPTY_LOADER instead of throwing.
                    skipped = true;
                }
            }
            // One match is returned as is, and two or more are wrapped in a MultiModelLoader that
            // shares the pool.
            if (arrayList.size() <= 1) {
                if (arrayList.size() == 1) {
                    return (ModelLoader) arrayList.get(0);
                }
                if (skipped) {
                    return EMPTY_LOADER;
                }
                throw new com.bumptech.glide.i_2("Failed to find any ModelLoaders for model: " + modelClass + " and data: " + dataClass);
            }
            return new MultiModelLoader(arrayList, 2, this.pool);
        } catch (Throwable th) {
            this.inProgress.clear();
            throw th;
        }
    }
}
