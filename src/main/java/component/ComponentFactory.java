package component;

import android.content.Context;

/** Reads a library's version from the app's context. */
public interface ComponentFactory {
    String extract(Context context);
}
