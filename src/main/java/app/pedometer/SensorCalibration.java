/*
 * Holds four preset calibrations, each a two-row, four-column float matrix with a flipped flag.
 * getDeviceVariant maps the running app's package name to a number from 0 to 3.
 */
package app.pedometer;

import android.content.Context;

public final class SensorCalibration {
    public static final SensorCalibration PRESETS[] = {
            new SensorCalibration(new float[][] {
                    {  1.00000000f, 0.0000000000f, 0.000000000f, 0.00000000f },
                    {  1.00000000f, 0.0000000000f, 0.000000000f, 0.00000000f },
            }, true),
            new SensorCalibration(new float[][] {
                    {  0.03000000f, 0.6630000000f,-0.344000000f,-0.66400000f },
                    {  0.14100000f,-0.7980000000f, 0.000000000f,-0.58600000f },
            }, false),
            new SensorCalibration(new float[][] {
                    {  0.57430000f,-0.7319000000f,-0.025400000f,-0.36590000f },
                    {  0.47470000f, 0.1650000000f, 0.696900000f,-0.51170000f },
            }, true),
            new SensorCalibration(new float[][] {
                    {  0.08510000f, 0.6631000000f, 0.095100000f, 0.73760000f },
                    {  0.08510000f, 0.6631000000f, 0.095100000f,-0.73760000f },
            }, true),
    };

    public final float[][] rotationMatrix;
    public final boolean flipped;

    /**
     * Both arguments are stored as given, so the field refers to the caller's array and not a
     * copy.
     */
    public SensorCalibration(float[][] rotationMatrix, boolean flipped) {
        this.rotationMatrix = rotationMatrix;
        this.flipped = flipped;
    }

    /**
     * Three specific manager package names map to 3, 2 and 1. Every other package name falls to
     * the default case and gets 0.
     */
    public static int getDeviceVariant(Context context) {
        switch (context.getPackageName()) {
            case "com.samsung.accessory.berrymgr":
                return 3;
            case "com.samsung.accessory.neobeanmgr":
                return 2;
            case "com.samsung.accessory.atticmgr":
                return 1;
            default:
                return 0;
        }
    }
}
