package androidx.recyclerview.widget;

import android.view.View;

/**
 * The list library's RecyclerView.LayoutManager under the short name, with the short names of
 * its helpers: O() is a child's adapter position as last laid out, K() and L() the left and right
 * edges of a child with its item decorations, F() the child at an index.
 */
public abstract class a_2 extends RecyclerView.LayoutManager {

    public static int O(View child) {
        return ((RecyclerView.LayoutParams) child.getLayoutParams()).getViewLayoutPosition();
    }

    public static int K(View child) {
        return child.getLeft() - ((RecyclerView.LayoutParams) child.getLayoutParams()).mDecorInsets.left;
    }

    public static int L(View child) {
        return child.getRight() + ((RecyclerView.LayoutParams) child.getLayoutParams()).mDecorInsets.right;
    }

    public View F(int index) {
        return getChildAt(index);
    }
}
