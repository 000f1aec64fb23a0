/*
 * Builds the matrix that maps a view's own coordinates into those of one of its ancestors, and
 * declares two ThreadLocal slots.
 */
package app.coordinator;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

public abstract class ViewGroupUtils {
    public static final ThreadLocal matrixCache = new ThreadLocal<>();
    public static final ThreadLocal rectCache = new ThreadLocal<>();

    /** Pre-multiplies the matrix with the transforms from the ancestor down to the descendant. */
    public static void computeMatrixFromAncestor(android.view.ViewParent ancestor, View descendant, android.graphics.Matrix inOutMatrix) {
        android.view.ViewParent parent = descendant.getParent();
        // Recursing to the parent first puts the outermost transforms in first; the walk stops at
        // the ancestor or at a parent that is not a View.
        if ((parent instanceof View) && (parent != ancestor)) {
            View parentView = (View) parent;
            computeMatrixFromAncestor(ancestor, parentView, inOutMatrix);
            // Scroll shifts content the opposite way: a point at y 0 in a child with top 50,
            // inside a parent scrolled by 10, maps to y 40.
            inOutMatrix.preTranslate(-parentView.getScrollX(), -parentView.getScrollY());
        }
        inOutMatrix.preTranslate(descendant.getLeft(), descendant.getTop());
        if (!descendant.getMatrix().isIdentity()) {
            inOutMatrix.preConcat(descendant.getMatrix());
        }
    }
}
