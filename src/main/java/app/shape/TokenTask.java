package app.shape;

import com.google.android.material.shape.ShapePath;

/**
 * The path an edge treatment draws into: Material's ShapePath, started at a point on the x axis.
 */
public class TokenTask extends ShapePath {
    /** Starts a new path at (startX, 0) with the given shadow start and sweep angles. */
    public void reset(float startX, float shadowStartAngle, float shadowSweepAngle) {
        reset(startX, 0f, shadowStartAngle, shadowSweepAngle);
    }
}
