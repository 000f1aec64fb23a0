/*
 * Adds a fixed offset to another CornerSize and clamps the sum at zero.
 */
package app.shape;

import android.graphics.RectF;

import java.util.Arrays;

public final class OffsetCornerSize implements CornerSize {

	public final CornerSize corner;
	public final float offset;

	/**
	 * Example: new OffsetCornerSize(2, new OffsetCornerSize(3, base)) stores offset 5 and corner
	 * base, so one lookup replaces a chain.
	 */
	public OffsetCornerSize(float offset, CornerSize corner) {
		// flatten nested offsets into a single one
		while (corner instanceof OffsetCornerSize) {
			offset += ((OffsetCornerSize) corner).offset;
			corner = ((OffsetCornerSize) corner).corner;
		}
		this.corner = corner;
		this.offset = offset;
	}

	@Override
	public final float getCornerSize(RectF rectF) {
		// Example: base 4 and offset -6 give max(0, -2) = 0, so the result is never negative.
		return Math.max(0.0f, this.corner.getCornerSize(rectF) + this.offset);
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof OffsetCornerSize)) {
			return false;
		}
		OffsetCornerSize offsetCornerSize = (OffsetCornerSize) obj;
		return this.corner.equals(offsetCornerSize.corner) && this.offset == offsetCornerSize.offset;
	}

	@Override
	public final int hashCode() {
		return Arrays.hashCode(new Object[]{this.corner, Float.valueOf(this.offset)});
	}
}
