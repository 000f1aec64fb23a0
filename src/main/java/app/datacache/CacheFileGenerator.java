/*
 * Searches the disk cache for a stored file and starts fetching it. startNext walks each pair of
 * source key and registered resource class and builds a cache key for each pair. When the disk
 * cache returns a file, it tries that file's model loaders in turn until one yields load data
 * whose data class has a load path. sourceIndex, resourceIndex and cacheFileIndex keep the
 * position, so repeated calls resume where the last one stopped. d and h forward the fetch failure
 * or the fetched data to the callback.
 */
package app.datacache;

import app.load.Key;
import app.load.Transformation;
import app.loader.LoadData;
import app.loader.ModelLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Looks up cached files for each source key and resource class and starts loading the first usable one. */
public final class CacheFileGenerator implements Generator, com.bumptech.glide.load.data.d_2 {
    public final DecodeHelper decodeHelper;
    public final FetcherReadyCallback callback;
    public int cacheFileIndex;
    public int sourceIndex;
    public File cacheFile;
    public List cacheFiles;
    public CacheKey originalKey;
    public Key currentSourceKey;
    public volatile LoadData loadData;
    /**
     * Starts at -1 so the first pass of startNext increments it to 0, the first resource class.
     */
    public int resourceIndex = -1;

    public CacheFileGenerator(DecodeHelper decodeHelper, FetcherReadyCallback callback) {
        this.decodeHelper = decodeHelper;
        this.callback = callback;
    }

    @Override // app.datacache.Generator
    public final boolean startNext() {
        DecodeHelper decodeHelper = this.decodeHelper;
        ArrayList sourceIds = decodeHelper.getCacheKeys();
        boolean zIsEmpty = sourceIds.isEmpty();
        Class cls = File.class;
        if (zIsEmpty) {
            return false;
        }
        List classes = decodeHelper.getRegisteredResourceClasses();
        // With no resource classes, a File transcode target just reports no match, while any other
        // target has no load path at all and throws.
        if (classes.isEmpty()) {
            if (cls.equals(decodeHelper.transcodeClass)) {
                return false;
            }
            throw new IllegalStateException("Failed to find any load path from " + decodeHelper.model.getClass() + " to " + decodeHelper.transcodeClass);
        }
        while (true) {
            List list = this.cacheFiles;
            // Once a cache file is found, its loaders are tried before moving on, skipping loaders
            // that give null load data or a data class with no load path. If all fail, started
            // stays false and the call returns false with cacheFileIndex at the list end, so the
            // next call advances to the next pair.
            if (list != null && this.cacheFileIndex < list.size()) {
                this.loadData = null;
                boolean started = false;
                while (!started) {
                    if (this.cacheFileIndex >= this.cacheFiles.size()) {
                        break;
                    }
                    List list2 = this.cacheFiles;
                    int i = this.cacheFileIndex;
                    this.cacheFileIndex = i + 1;
                    ModelLoader modelLoader = (ModelLoader) list2.get(i);
                    File file = this.cacheFile;
                    DecodeHelper decodeHelper2 = this.decodeHelper;
                    this.loadData = modelLoader.buildLoadData(file, decodeHelper2.width, decodeHelper2.height, decodeHelper2.options);
                    if (this.loadData != null && this.decodeHelper.getLoadPath(this.loadData.fetcher.getDataClass()) != null) {
                        this.loadData.fetcher.loadData(this.decodeHelper.priority, this);
                        started = true;
                    }
                }
                return started;
            }
            // The resource class varies fastest, and when it wraps the source index moves on.
            // Example: with 2 keys and 3 classes the pairs visited are
            // (0,0),(0,1),(0,2),(1,0),(1,1),(1,2), after which sourceIndex reaches 2 and false is
            // returned.
            int i2 = this.resourceIndex + 1;
            this.resourceIndex = i2;
            if (i2 >= classes.size()) {
                int i3 = this.sourceIndex + 1;
                this.sourceIndex = i3;
                if (i3 >= sourceIds.size()) {
                    return false;
                }
                this.resourceIndex = 0;
            }
            Key key = (Key) sourceIds.get(this.sourceIndex);
            Class resourceClass = (Class) classes.get(this.resourceIndex);
            Transformation transformation = decodeHelper.getTransformation(resourceClass);
            this.originalKey = new CacheKey(decodeHelper.glideContext.arrayPool, key, decodeHelper.signature, decodeHelper.width, decodeHelper.height, transformation, resourceClass, decodeHelper.options);
            DecodeHelper decodeHelper3 = this.decodeHelper;
            File fileB = decodeHelper3.diskCacheProvider.getDiskCache().get(this.originalKey);
            this.cacheFile = fileB;
            // On a miss the loop advances to the next pair; a hit records the source key, loads
            // the file's model loaders and restarts the loader index at 0.
            if (fileB != null) {
                this.currentSourceKey = key;
                this.cacheFiles = this.decodeHelper.glideContext.getRegistry().getModelLoaders(fileB);
                this.cacheFileIndex = 0;
            }
        }
    }

    @Override // app.datacache.Generator
    public final void cancel() {
        LoadData loadData = this.loadData;
        if (loadData != null) {
            loadData.fetcher.cancel();
        }
    }

    @Override // com.bumptech.glide.load.data.d_2
    public final void d(Exception exc) {
        this.callback.onDataFetcherFailed(this.originalKey, exc, this.loadData.fetcher, 4);
    }

    @Override // com.bumptech.glide.load.data.d_2
    public final void h(Object obj) {
        this.callback.onDataFetcherReady(this.currentSourceKey, obj, this.loadData.fetcher, 4, this.originalKey);
    }
}
