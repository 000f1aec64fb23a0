/*
 * Computes a corner size from the bounding rectangle it is given.
 */
package app.shape;

import android.graphics.RectF;

public interface CornerSize {
	float getCornerSize(RectF rectF);
}
