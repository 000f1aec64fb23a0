/*
 * Tracks the views of one span of a staggered grid and the positions they cover. Start and end
 * lines are cached, with Integer.MIN_VALUE meaning not yet computed. They are filled on demand
 * from the first or last view through the manager's A helper. Visible-item searches walk the views
 * from one end or the other, choosing the end by the manager's F flag. findFocusableChild picks
 * the focusable view nearest a position in the given direction.
 */
package buffer;

import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;

import layout.SpanLayoutParams;

/**
 * Stays out of the build. These grid-span methods were merged into StaggeredSpan from the
 * recycler library's staggered grid span: they read StaggeredGridLayoutManager's private
 * orientation helper and reverse flag, which the real library does not expose, and nothing calls
 * them. Their lines are kept here unchanged.
 */
final class StaggeredSpanUnjoined {
  public Object layoutManager;
  public Object views;
  /**
   * Integer.MIN_VALUE marks each cached line as unknown; getStartLine and getEndLine recompute a
   * line only then.
   */
  public int cachedStartLine;
  public int cachedEndLine;

  public void updateEndLine() {
    ArrayList viewList = (ArrayList) this.views;
    View view = (View) viewList.get(viewList.size() - 1);
    SpanLayoutParams layoutParams = (SpanLayoutParams) view.getLayoutParams();
    // The end line is taken from the last view in the list, as given by A.b.
    this.cachedEndLine = ((StaggeredGridLayoutManager) this.layoutManager).A.b(view);
    layoutParams.getClass();
  }

  public int findFirstVisibleItemPosition() {
    boolean reversed = ((StaggeredGridLayoutManager) this.layoutManager).F;
    ArrayList viewList = (ArrayList) this.views;
    // With F set, the list is scanned from its end, so the first visible item is found among the
    // last views.
    int position = reversed ? this.findOneVisibleChild(viewList.size() - 1, -1, false, true) : this.findOneVisibleChild(0, viewList.size(), false, true);
    return position;
  }

  public int findLastVisibleItemPosition() {
    boolean reversed = ((StaggeredGridLayoutManager) this.layoutManager).F;
    ArrayList viewList = (ArrayList) this.views;
    int position = reversed ? this.findOneVisibleChild(0, viewList.size(), false, true) : this.findOneVisibleChild(viewList.size() - 1, -1, false, true);
    return position;
  }

  public int findOneVisibleChild(int from, int to, boolean acceptCompletelyVisible, boolean acceptEndPointInclusion) {
    StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) this.layoutManager;
    int start = manager.A.k();
    int end = manager.A.g();
    // from is inclusive and to exclusive in either direction, so (size-1, -1) scans every view
    // backwards.
    int step = to > from ? 1 : -1;

    for (; from != to; from += step) {
      View view = (View) ((ArrayList) this.views).get(from);
      int childStart = manager.A.e(view);
      int childEnd = manager.A.b(view);
      boolean startInside;
      // With acceptEndPointInclusion, a child whose edge only touches the visible range's edge
      // still counts as inside.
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
        // When acceptCompletelyVisible is false, a fully contained child is skipped and only one
        // that extends past either edge is returned.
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

  public int getEndLine(int fallback) {
    int line;
    // An empty span returns fallback without caching, so the line stays unknown until a view is
    // added.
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

  public View findFocusableChild(int position, int direction) {
    ArrayList viewList = (ArrayList) this.views;
    StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) this.layoutManager;
    View candidate = null;
    // Direction -1 walks from the first view and returns the last focusable view before the first
    // one that fails, so null means the first view already failed.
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

    // Other directions walk back from the last view in the same way, with the position comparisons
    // flipped.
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

  public int getStartLine(int fallback) {
    int line;
    // The start line is computed from the first view through A.e and cached on first use.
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
