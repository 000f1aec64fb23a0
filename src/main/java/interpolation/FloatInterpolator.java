package interpolation;

/**
 * Linear interpolation of floats, used to blend colour channels.
 */
public final class FloatInterpolator {

    private FloatInterpolator() {
    }

    /**
     * Moves from start towards end by fraction of their distance, then adds the step to base:
     * interpolate(1, 0, 0.25, 0) gives 0.25.
     */
    public static float interpolate(float end, float start, float fraction, float base) {
        return base + fraction * (end - start);
    }
}
