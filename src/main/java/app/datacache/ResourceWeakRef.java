/*
 * Weakly references a cache entry while keeping its key, and optionally its resource, strongly, so
 * both outlive the entry after it is collected and the reference is queued.
 */
package app.datacache;

import app.key.CacheKey;
import app.util.Preconditions;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/** A weak reference to a cache entry that keeps its key and, when allowed, its resource. */
public final class ResourceWeakRef extends WeakReference<CacheEntry> {
  public final CacheKey key;
  public Resource resource;
  public final boolean isMemoryCacheable;

  public ResourceWeakRef(
      CacheKey key,
      CacheEntry referent,
      ReferenceQueue<? super CacheEntry> queue,
      boolean isActiveResourceRetentionAllowed) {
    super(referent, queue);
    Preconditions.checkNotNull(key, "Argument must not be null");
    this.key = key;
    Resource retained;
    // The resource is kept only for a cacheable entry when retention is allowed, and it must then
    // be non-null; otherwise the field is null.
    if (referent.isCacheable && isActiveResourceRetentionAllowed) {
      retained = referent.resource;
      Preconditions.checkNotNull(retained, "Argument must not be null");
    } else {
      retained = null;
    }
    resource = retained;
    isMemoryCacheable = referent.isCacheable;
  }
}
