/*
 * Colour helpers on packed ARGB ints. xyzToColor converts CIE XYZ (0–100 scale) to an sRGB colour.
 * compositeColors lays a translucent foreground over a background with the alpha "over" rule,
 * computing each channel with compositeComponent. setAlphaComponent replaces only the alpha byte.
 */
package graphics.compat;

import android.graphics.Color;

public abstract class ColorUtils {
    public static final ThreadLocal threadLocalTemp = new ThreadLocal<>();

    public static int xyzToColor(double x, double y, double z) {
        // Standard XYZ-to-linear-sRGB matrix. XYZ (95.047, 100, 108.883) gives r, g and b close to
        // 100, which becomes white.
        double r = z * -0.4986 + (y * -1.5372 + x * 3.2406);
        double g = z * 0.0415 + (y * 1.8758 + x * -0.9689);
        double b = z * 1.057 + (y * -0.204 + x * 0.0557);

        double rNorm = r / 100.0;
        double gNorm = g / 100.0;
        double bNorm = b / 100.0;

        // sRGB transfer curve: a power of 1/2.4 above the threshold and a linear segment below it.
        // For example, 0.002 becomes 0.02584, and then 7 after scaling to 255.
        double rLinear = rNorm > 0.0031308
                ? Math.pow(rNorm, 0.4166666666666667) * 1.055 - 0.055
                : 12.92 * rNorm;
        double gLinear = gNorm > 0.0031308
                ? Math.pow(gNorm, 0.4166666666666667) * 1.055 - 0.055
                : 12.92 * gNorm;
        double bLinear = bNorm > 0.0031308
                ? Math.pow(bNorm, 0.4166666666666667) * 1.055 - 0.055
                : 12.92 * bNorm;

        double rSrgb = rLinear * 255.0;
        int rInt = (int) Math.round(rSrgb);
        // Rounds, then clamps to 0–255, because out-of-gamut XYZ can yield negative values or
        // values above 1.
        int rClamped = rInt < 0 ? 0 : Math.min(rInt, 255);

        double gSrgb = gLinear * 255.0;
        int gInt = (int) Math.round(gSrgb);
        int gClamped = gInt < 0 ? 0 : Math.min(gInt, 255);

        double bSrgb = bLinear * 255.0;
        int bInt = (int) Math.round(bSrgb);
        int bClamped = bInt < 0 ? 0 : Math.min(bInt, 255);

        return Color.rgb(rClamped, gClamped, bClamped);
    }

    public static int compositeColors(int foreground, int background) {
        int bgAlpha = Color.alpha(background);
        int fgAlpha = Color.alpha(foreground);
        int invFgAlpha = 255 - fgAlpha;
        int invBgAlpha = 255 - bgAlpha;

        // Combined coverage is one minus the product of both transparencies. A fully opaque
        // background (invBgAlpha 0) always gives 255.
        int outAlpha = 255 - (invFgAlpha * invBgAlpha) / 255;

        int outRed = compositeComponent(
                Color.red(foreground), fgAlpha,
                Color.red(background), bgAlpha,
                outAlpha);

        int outGreen = compositeComponent(
                Color.green(foreground), fgAlpha,
                Color.green(background), bgAlpha,
                outAlpha);

        int outBlue = compositeComponent(
                Color.blue(foreground), fgAlpha,
                Color.blue(background), bgAlpha,
                outAlpha);

        return Color.argb(outAlpha, outRed, outGreen, outBlue);
    }

    public static int compositeComponent(int fgC, int fgA, int bgC, int bgA, int a) {
        // A fully transparent result has no meaningful colour, so zero is returned and the
        // division by zero below is avoided.
        if (a == 0) return 0;
        int fgWeight = fgC * 255 * fgA;
        int bgWeight = (255 - fgA) * (bgC * bgA);
        // Weighted average of both channels, normalised by the output alpha. For example, fg 255
        // at alpha 128 over bg 0 at alpha 255, with a = 255, gives 128.
        return (fgWeight + bgWeight) / (a * 255);
    }

    public static int setAlphaComponent(int color, int alpha) {
        if (alpha < 0 || alpha > 255) {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }
        // The mask keeps the low 24 RGB bits. For example, alpha 128 on 0xFF112233 gives
        // 0x80112233.
        return (alpha << 24) | (color & 16777215);
    }
}
