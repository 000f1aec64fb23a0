/*
 * Walks the source keys in order and looks up each one in the disk cache, paired with the helper's
 * signature. For a cached file it tries the registry's model loaders for that file until one
 * builds load data with a load path, then starts that fetch with itself as the callback. Results
 * go to cb with data source 3 and the key whose file was found.
 */
package app.datacache;

import app.key.CacheKey;
import app.loader.LoadData;
import app.loader.ModelLoader;
import com.bumptech.glide.load.data.DataFetcher;
import java.io.File;
import java.util.List;

/** Starts loads from files found in the disk cache under the given source keys. */
public final class SourceGenerator
    implements Generator, DataFetcher.DataCallback {
  public final DecodeHelper helper;
  public final DataFetcherCallback cb;

  // Index of the source key being tried; -1 before the first one.
  public int sourceIdIndex = -1;
  public final List sourceIds;

  public CacheKey sourceKey;
  public List modelLoaders;
  public int modelLoaderIndex;
  public volatile LoadData currentLoadData;
  public File cacheFile;

  public SourceGenerator(List sourceKeys, DecodeHelper helper, DataFetcherCallback cb) {
    this.sourceIds = sourceKeys;
    this.helper = helper;
    this.cb = cb;
  }

  @Override
  public final boolean startNext() {
    while (true) {
      List loaders = modelLoaders;
      boolean started = false;
      // Loaders left over for the current file are tried first; returning false here leaves
      // modelLoaderIndex at the end, so the next call moves on to the next source key.
      if (loaders != null && modelLoaderIndex < loaders.size()) {
        currentLoadData = null;
        while (!started && modelLoaderIndex < modelLoaders.size()) {
          ModelLoader modelLoader = (ModelLoader) modelLoaders.get(modelLoaderIndex++);
          currentLoadData =
              modelLoader.buildLoadData(cacheFile, helper.width, helper.height, helper.options);
          // Load data that is null, or for which getLoadPath returns null, is skipped.
          if (currentLoadData != null && helper.getLoadPath(currentLoadData.fetcher.a()) != null) {
            currentLoadData.fetcher.loadData(helper.priority, this);
            started = true;
          }
        }
        return started;
      }
      if (++sourceIdIndex >= sourceIds.size()) {
        return false;
      }
      CacheKey sourceId = (CacheKey) sourceIds.get(sourceIdIndex);
      final DataCacheKey originalKey = new DataCacheKey(sourceId, helper.signature);
      File file = helper.diskCacheProvider.getDiskCache().get(originalKey);
      cacheFile = file;
      // On a miss, the previous loaders are already exhausted, so the loop goes on to the next
      // key.
      if (file != null) {
        sourceKey = sourceId;
        modelLoaders = helper.registrySource.getRegistry().getModelLoaders(file);
        modelLoaderIndex = 0;
      }
    }
  }

  @Override
  public final void cancel() {
    LoadData local = currentLoadData;
    if (local != null) {
      local.fetcher.cancel();
    }
  }

  @Override
  public final void onLoadFailed(Exception e) {
    cb.onDataFetcherFailed(sourceKey, e, currentLoadData.fetcher, 3);
  }

  @Override
  public final void onDataReady(Object data) {
    cb.onDataFetcherReady(sourceKey, data, currentLoadData.fetcher, 3, sourceKey);
  }
}
