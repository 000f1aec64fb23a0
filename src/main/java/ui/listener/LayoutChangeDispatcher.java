/*
 * Layout-change listener that chooses its action by kind. With any non-zero kind it treats target
 * as a NestedScrollView and posts that view's j0 runnable to the view's message queue.
 */
package ui.listener;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class LayoutChangeDispatcher implements View.OnLayoutChangeListener {

  public final int kind;

  public final Object target;
  public LayoutChangeDispatcher(int i, Object obj) {
    this.kind = i;
    this.target = obj;
  }

  @Override

  public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
    int i9 = this.kind;
    if (i9 != 0) {

      // Throws ClassCastException if target is not a NestedScrollView.
      NestedScrollView nestedScrollView = (NestedScrollView) this.target;

      // post queues the runnable to run later on the view's thread instead of during this layout
      // callback.
      nestedScrollView.post(nestedScrollView.j0);
      return;
    }
    ((BottomAppBar.Behavior) this.target).getClass();
    throw null;
  }

}
