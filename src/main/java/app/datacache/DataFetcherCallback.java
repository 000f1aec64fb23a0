package app.datacache;

import app.key.CacheKey;

/** Receives the results of data loads. */
public interface DataFetcherCallback {

  /**
   * SourceGenerator reports only through the two methods below and always passes data source 3.
   */
  void reschedule();

  /**
   * Notifies the callback that a load failed.
   *
   * @param sourceKey The id of the data that was being loaded.
   *
   * @param exception The exception that caused the load to fail.
   *
   * @param fetcher The data fetcher we attempted to load from.
   *
   * @param dataSource The data source we were loading from.
   */
  void onDataFetcherFailed(CacheKey sourceKey, Exception exception,
                           com.bumptech.glide.load.data.DataFetcher<?> fetcher, int dataSource);

  /**
   * Notifies the callback that a load is complete.
   *
   * @param sourceKey The id that was loaded.
   *
   * @param data The data that was loaded.
   *
   * @param fetcher The data fetcher we attempted to load from.
   *
   * @param dataSource The data source we were loading from.
   */
  void onDataFetcherReady(CacheKey sourceKey, Object data, com.bumptech.glide.load.data.DataFetcher<?> fetcher,
                          int dataSource, CacheKey attemptedKey);
}
