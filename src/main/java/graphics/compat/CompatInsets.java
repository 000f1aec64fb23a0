/*
 * Immutable left, top, right and bottom insets in integers, convertible to and from
 * android.graphics.Insets. of() returns the shared NONE instance for all-zero values, so those
 * callers share one object. Equality compares all four fields and needs the exact same class.
 */
package graphics.compat;

import android.graphics.Insets;

public final class CompatInsets {
    public static final CompatInsets NONE = new CompatInsets(0, 0, 0, 0);
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public CompatInsets(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public static CompatInsets of(int left, int top, int right, int bottom) {
        if (left == 0 && top == 0 && right == 0 && bottom == 0) {
            // All-zero requests reuse NONE instead of allocating a new object.
            return NONE;
        }
        return new CompatInsets(left, top, right, bottom);
    }

    public static CompatInsets fromPlatform(Insets insets) {
        return of(insets.left, insets.top, insets.right, insets.bottom);
    }

    public final Insets toPlatformInsets() {
        return InsetsFactory.of(
                this.left,
                this.top,
                this.right,
                this.bottom);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && CompatInsets.class == obj.getClass()) {
            CompatInsets other = (CompatInsets) obj;
            if (this.bottom != other.bottom) {
                return false;
            }
            if (this.left != other.left) {
                return false;
            }
            if (this.right != other.right) {
                return false;
            }
            return this.top == other.top;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hash = this.left;
        // Standard 31-multiplier hash in left, top, right, bottom order. For (1, 2, 3, 4) it gives
        // 31810.
        return (((((hash * 31) + this.top) * 31) + this.right) * 31) + this.bottom;
    }

    @Override
    public final String toString() {
        return "Insets{left=" + this.left + ", top=" + this.top + ", right=" + this.right + ", bottom=" + this.bottom + '}';
    }
}
