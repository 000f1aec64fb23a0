/*
 * Identifies a disk-cache entry by a source key and a signature together: equality, hash and
 * digest all use both, so one source under two signatures gives two separate entries.
 */
package app.datacache;

import app.key.CacheKey;
import java.security.MessageDigest;

public final class DataCacheKey implements CacheKey {
  public final CacheKey sourceKey;
  public final CacheKey signature;

  public DataCacheKey(CacheKey sourceKey, CacheKey signature) {
    this.sourceKey = sourceKey;
    this.signature = signature;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof DataCacheKey) {
      DataCacheKey other = (DataCacheKey) o;
      return sourceKey.equals(other.sourceKey) && signature.equals(other.signature);
    }
    return false;
  }

  @Override
  public int hashCode() {
    int result = sourceKey.hashCode();
    // Combines the two hashes with multiplier 31; for example, part hashes 5 and 7 give 31*5+7 =
    // 162.
    result = 31 * result + signature.hashCode();
    return result;
  }

  @Override
  public void updateDigest(MessageDigest messageDigest) {
    // Source first, then signature; swapping the order changes the digest.
    sourceKey.updateDigest(messageDigest);
    signature.updateDigest(messageDigest);
  }

  @Override
  public String toString() {
    return "DataCacheKey{" + "sourceKey=" + sourceKey + ", signature=" + signature + '}';
  }
}
