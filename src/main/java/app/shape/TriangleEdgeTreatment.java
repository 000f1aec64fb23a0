/*
 * Draws one straight segment: it resets tokenTask at size*scale with 180 and 90, then draws a line
 * to (size*scale, 0), since sin 90° is 1 and sin 0° is 0.
 */
package app.shape;

import app.log.DeviceUtils;

public final class TriangleEdgeTreatment extends DeviceUtils {
	@Override
	public final void updateLayout(TokenTask tokenTask, float scale, float size) {
		tokenTask.reset(size * scale, 180.0f, 90.0f);
		double sin = Math.sin(Math.toRadians(90.0f));
		double sizeValue = size;
		double scaleValue = scale;
		tokenTask.lineTo((float) (sin * sizeValue * scaleValue), (float) (Math.sin(Math.toRadians(0.0f)) * sizeValue * scaleValue));
	}
}
