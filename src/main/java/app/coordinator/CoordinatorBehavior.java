/*
 * Base class for the behavior attached to a child view. It offers touch, measure, nested-scroll,
 * dependency and state callbacks whose defaults do nothing, return false or report nothing
 * handled, so a subclass overrides only what it needs. onLayoutChild has no default, and each
 * concrete subclass must implement it.
 */
package app.coordinator;

import android.graphics.Rect;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/** Callbacks for a child of a CoordinatorLayout; all but the layout callback default to no-ops. */
public abstract class CoordinatorBehavior {

    public void onMotionEvent(MotionEvent event) {
    }

    public boolean blocksInteraction(View child) {
        // With the default false, a child counts as blocking interaction only when a subclass
        // overrides this.
        return false;
    }

    public boolean layoutDependsOn(View child, View dependency) {
        return false;
    }

    public void onAttachedToLayoutParams(CoordinatorLayoutParams params) {
    }

    public boolean onDependentViewChanged(View child, View dependency) {
        return false;
    }

    public void onDependentViewRemoved(CoordinatorLayout parent, View child) {
    }

    public void onDetachedFromLayoutParams() {
    }

    public boolean onInterceptTouchEvent(CoordinatorLayout parent, View child, MotionEvent ev) {
        return false;
    }

    public boolean onMeasureChild(CoordinatorLayout parent, View child, int widthMeasureSpec,
            int widthUsed, int heightMeasureSpec) {
        return false;
    }

    public boolean onNestedPreFling(View child, View target, float velocity) {
        return false;
    }

    public void onNestedPreScroll(CoordinatorLayout parent, View child, View target, int dx, int dy,
            int[] consumed, int type) {
    }

    /** By default the unconsumed distance is reported as consumed. */
    public void onNestedScroll(CoordinatorLayout parent, View child, View target, int dxConsumed,
            int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed) {
        // Adding instead of assigning keeps whatever the array already held; consumed needs at
        // least two entries, x at index 0 and y at index 1.
        consumed[0] += dxUnconsumed;
        consumed[1] += dyUnconsumed;
    }

    public boolean onRequestChildRectangleOnScreen(CoordinatorLayout parent, View child,
            Rect rectangle, boolean immediate) {
        return false;
    }

    public void onRestoreInstanceState(View child, Parcelable state) {
    }

    public Parcelable onSaveInstanceState(View child) {
        // Returns the shared empty state rather than null, so a caller always gets a non-null
        // Parcelable when nothing is saved.
        return View.BaseSavedState.EMPTY_STATE;
    }

    public boolean onStartNestedScroll(CoordinatorLayout parent, View child, View directTargetChild,
            View target, int axes, int type) {
        return false;
    }

    public void onStopNestedScroll(CoordinatorLayout parent, View child, View target, int type) {
    }

    public boolean onTouchEvent(CoordinatorLayout parent, View child, MotionEvent ev) {
        return false;
    }

    public abstract boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection);
}
