package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** AndroidX's ContextCompat under the name the code uses: getColor resolves a colour resource. */
public class ContextColors extends ContextCompat {
    protected ContextColors() {
    }

    /** The colour a resource id names, in the context's theme. */
    public static int resolveColor(Context context, int colorResId) {
        return getColor(context, colorResId);
    }
}
