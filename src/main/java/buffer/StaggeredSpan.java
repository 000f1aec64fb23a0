package buffer;

import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.log2.Logger2;

import java.util.ArrayList;
import java.util.Arrays;

import layout.SpanLayoutParams;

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

  /**
   * views must be non-empty. The last view's end edge becomes the cached end line.
   */
  public void updateEndLine() {
    ArrayList viewList = (ArrayList) this.views;
    View view = (View) viewList.get(viewList.size() - 1);
    SpanLayoutParams layoutParams = (SpanLayoutParams) view.getLayoutParams();
    this.cachedEndLine = ((StaggeredGridLayoutManager) this.layoutManager).A.b(view);
    layoutParams.getClass();
  }

  public void reset() {
    ((ArrayList) this.views).clear();
    // MIN_VALUE makes getStartLine and getEndLine recompute from the views on their next call.
    this.cachedStartLine = Integer.MIN_VALUE;
    this.cachedEndLine = Integer.MIN_VALUE;
    this.offset = 0;
  }

  public int findFirstVisibleItemPosition() {
    boolean reversed = ((StaggeredGridLayoutManager) this.layoutManager).F;
    ArrayList viewList = (ArrayList) this.views;
    // With the reversed flag set, the scan starts at the last view, so the result is still the
    // first position on screen.
    int position = reversed ? this.findOneVisibleChild(viewList.size() - 1, -1, false, true) : this.findOneVisibleChild(0, viewList.size(), false, true);
    return position;
  }

  public int findLastVisibleItemPosition() {
    boolean reversed = ((StaggeredGridLayoutManager) this.layoutManager).F;
    ArrayList viewList = (ArrayList) this.views;
    int position = reversed ? this.findOneVisibleChild(0, viewList.size(), false, true) : this.findOneVisibleChild(viewList.size() - 1, -1, false, true);
    return position;
  }

  /**
   * Walks from `from` toward `to`, excluding `to`. For example, from 4 to -1 checks 4, 3, 2, 1, 0.
   * Returns the position of the first view overlapping the visible range, or -1.
   */
  public int findOneVisibleChild(int from, int to, boolean acceptCompletelyVisible, boolean acceptEndPointInclusion) {
    StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) this.layoutManager;
    int start = manager.A.k();
    int end = manager.A.g();
    int step = to > from ? 1 : -1;

    for (; from != to; from += step) {
      View view = (View) ((ArrayList) this.views).get(from);
      int childStart = manager.A.e(view);
      int childEnd = manager.A.b(view);
      boolean startInside;
      // With endpoint inclusion, a view whose edge sits exactly on the range edge counts as
      // overlapping.
      if (acceptEndPointInclusion) {
        startInside = childStart <= end;
      } else {
        startInside = childStart < end;
      }

      boolean endInside;
      if (acceptEndPointInclusion) {
        endInside = childEnd >= start;
      } else {
        endInside = childEnd > start;
      }

      if (startInside && endInside) {
        if (acceptCompletelyVisible) {
          return androidx.recyclerview.widget.a_2.O(view);
        }

        // only a partially visible child qualifies here
        if (childStart < start || childEnd > end) {
          return androidx.recyclerview.widget.a_2.O(view);
        }
      }
    }

    return -1;
  }

  /**
   * Returns fallback only when nothing is cached and the span holds no views.
   */
  public int getEndLine(int fallback) {
    int line;
    if (this.cachedEndLine != Integer.MIN_VALUE) {
      line = this.cachedEndLine;
    } else {
      if (((ArrayList) this.views).size() == 0) {
        return fallback;
      }

      this.updateEndLine();
      line = this.cachedEndLine;
    }

    return line;
  }

  /**
   * Direction -1 walks from the first view, and any other value walks from the last. The walk
   * stops at a view at or beyond position (flipped when reversed) or one without focusable
   * content, and returns the last view passed.
   */
  public View findFocusableChild(int position, int direction) {
    ArrayList viewList = (ArrayList) this.views;
    StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) this.layoutManager;
    View candidate = null;
    if (direction == -1) {
      int size = viewList.size();
      for (int i = 0; i < size; i++) {
        View view = (View) viewList.get(i);
        if (manager.F && androidx.recyclerview.widget.a_2.O(view) <= position
            || !manager.F && androidx.recyclerview.widget.a_2.O(view) >= position || !view.hasFocusable()) {
          return candidate;
        }

        candidate = view;
      }

      return candidate;
    }

    for (int i = viewList.size() - 1; i >= 0; i--) {
      View view = (View) viewList.get(i);
      if (manager.F && androidx.recyclerview.widget.a_2.O(view) >= position
          || !manager.F && androidx.recyclerview.widget.a_2.O(view) <= position || !view.hasFocusable()) {
        break;
      }

      candidate = view;
    }

    return candidate;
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


  /**
   * Caches the first view's start edge, and MIN_VALUE means nothing is cached.
   */
  public int getStartLine(int fallback) {
    int line;
    if (this.cachedStartLine != Integer.MIN_VALUE) {
      line = this.cachedStartLine;
    } else {
      ArrayList viewList = (ArrayList) this.views;
      if (viewList.size() == 0) {
        return fallback;
      }

      View view = (View) viewList.get(0);
      SpanLayoutParams layoutParams = (SpanLayoutParams) view.getLayoutParams();
      this.cachedStartLine = ((StaggeredGridLayoutManager) this.layoutManager).A.e(view);
      layoutParams.getClass();

      line = this.cachedStartLine;
    }

    return line;
  }

}
