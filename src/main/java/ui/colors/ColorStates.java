/*
 * Static helpers for state-dependent colors, keyed on android.R.attr state constants stored here
 * as raw integers. One turns a null ColorStateList into a transparent one and, on API 27 and
 * below, warns when the default color is transparent but the enabled-and-pressed color is not. The
 * other reports whether a drawable state set is enabled and also focused, pressed or hovered.
 */
package ui.colors;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

public abstract class ColorStates {
    /**
     * State set used to look up the enabled-and-pressed color when checking the default color.
     */
    public static final int[] enabledPressedStates;
    public static final String tag;

    static {
        tag = ColorStates.class.getSimpleName();
        // android.R.attr.state_enabled, android.R.attr.state_pressed
        enabledPressedStates = new int[]{16842910, 16842919};
    }

    /**
     * Never returns null. A non-null list comes back unchanged, because the check below only logs
     * a warning.
     */
    public static ColorStateList checkDefaultColor(ColorStateList colorStateList) {
        if (colorStateList == null) {
            return ColorStateList.valueOf(Color.TRANSPARENT);
        }
        // For example, on API 27 a list with a transparent default color and an opaque red pressed
        // color logs the warning.
        if (Build.VERSION.SDK_INT <= 27 && Color.alpha(colorStateList.getDefaultColor()) == 0 && Color.alpha(colorStateList.getColorForState(ColorStates.enabledPressedStates, Color.TRANSPARENT)) != 0) {
            Log.w(tag, "Use a non-transparent color for the default color as it will be used to finish ripple animations.");
        }
        return colorStateList;
    }

    /**
     * Returns true only if both flags were set. An empty array gives false, {enabled, pressed}
     * gives true, and {pressed} alone gives false.
     */
    public static boolean isEnabledAndActive(int[] stateSet) {
        boolean enabled = false;
        boolean active = false;
        for (int state : stateSet) {
            // android.R.attr.state_enabled
            if (state == 16842910) {
                enabled = true;
                // Skips the active tests, since the enabled value cannot match them.
                continue;
            }
            // android.R.attr.state_focused, state_pressed, state_hovered
            if (state == 16842908 || state == 16842919 || state == 16843623) {
                active = true;
            }
        }
        if (enabled && active){
            return true;
        } else {
            return false;
        }
    }
}
