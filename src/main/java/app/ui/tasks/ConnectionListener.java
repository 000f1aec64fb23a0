package app.ui.tasks;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

/**
 * The font loading callback under the names its callers use: androidx's
 * ResourcesCompat.FontCallback, with its two results also reachable as onTypefaceChanged /
 * onFontRetrieved (a typeface) and onValueChanged / onResult (a failure reason).
 */
public abstract class ConnectionListener extends ResourcesCompat.FontCallback {

    public void onTypefaceChanged(Typeface typeface) {
        onFontRetrieved(typeface);
    }

    public void onValueChanged(int reason) {
        onFontRetrievalFailed(reason);
    }

    public void onResult(int reason) {
        onFontRetrievalFailed(reason);
    }
}
