/*
 * Holds reusable Paint, Path and gradient-stop arrays for drawing a shadow that fades from a dark
 * translucent black to fully transparent. Building an instance sets the fill paint to the darkest
 * shadow color and prepares two dithered fill paints. The color and stop arrays are static and
 * shared by every instance, while the paints and path belong to each instance.
 */
package app.shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import graphics.compat.ColorUtils;

public final class ShadowPainter {
    /**
     * Three color slots paired with the three stops below; all zero until written, and shared
     * across instances.
     */
    public static final int[] startColors = new int[3];
    public static final float[] startPositions = {0f, .5f, 1f};
    public static final int[] endColors = new int[4];
    public static final float[] endPositions = {0f, 0f, .5f, 1f};
    public final Path shadowPath = new Path();

    public final Paint transparentPaint = new Paint();
    public final Paint fillPaint = new Paint();
    public final Paint startPaint;
    public final Paint endPaint;

    /**
     * Black at alpha 68 of 255 (about 27% opaque); mid uses alpha 20 and light uses 0, fully
     * transparent.
     */
    public int darkShadowColor = ColorUtils.setAlphaComponent(Color.BLACK, 68);
    public int midShadowColor = ColorUtils.setAlphaComponent(Color.BLACK, 20);
    public int lightShadowColor = ColorUtils.setAlphaComponent(Color.BLACK, 0);


    public ShadowPainter() {

        fillPaint.setColor(darkShadowColor);
        transparentPaint.setColor(Color.TRANSPARENT);

        startPaint = new Paint(Paint.DITHER_FLAG);
        startPaint.setStyle(Paint.Style.FILL);

        // Copies startPaint only after its style is set, so both paints carry the dither flag and
        // FILL style.
        endPaint = new Paint(startPaint);
    }
}
