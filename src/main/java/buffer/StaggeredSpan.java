package buffer;

import app.log2.Logger2;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Used either as a span of views of a staggered grid or as a byte buffer, depending on the caller.
 */
public final class StaggeredSpan {
  /**
   * As a grid span, this holds the StaggeredGridLayoutManager and views holds an ArrayList of
   * View. As a byte buffer, both hold byte arrays.
   */
  public Object layoutManager;
  public Object views;
  /**
   * In grid use, Integer.MIN_VALUE means not yet computed. In buffer use, these count bytes held
   * and bytes taken.
   */
  public int cachedStartLine;
  public int cachedEndLine;
  public int offset;
  public int spanIndex;

  public void reset() {
    ((ArrayList) this.views).clear();
    // MIN_VALUE makes getStartLine and getEndLine recompute from the views on their next call.
    this.cachedStartLine = Integer.MIN_VALUE;
    this.cachedEndLine = Integer.MIN_VALUE;
    this.offset = 0;
  }

  /**
   * Buffer use: copies the first cachedStartLine bytes of views into a new array held in
   * layoutManager, and grows cachedEndLine by that count. For example, 300 buffered bytes give a
   * 300-byte array and add 300. On an exception, the error is logged and whatever layoutManager
   * holds is still returned.
   */
  public byte[] takeBuffer(){
    try {
      int count = this.cachedStartLine;
      byte[] copy = (byte[]) (this.layoutManager = new byte[count]);
      this.cachedEndLine += count;//把当前缓存数据的截止数目 += 当前缓存区的数据个数
      System.arraycopy((byte[]) this.views, 0, copy, 0, count);
    } catch (Exception e) {
      Logger2.logError(e);
    }
    byte[] result = (byte[]) this.layoutManager;
    // The caller gets a copy, so later changes to layoutManager don't reach it.
    return Arrays.copyOf(result, result.length);
  }

}
