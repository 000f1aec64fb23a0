/*
 * Abstract drawable that acts as its own Drawable.Callback, leaving onDrawableUpdated to
 * subclasses.
 */
package app.icon;

import android.graphics.drawable.Drawable;

public abstract class AbstractIconDrawable extends Drawable implements Drawable.Callback, CallbackMarker {

    public abstract void onDrawableUpdated(Drawable d);

}
