package media;

import android.content.Context;

import loading.Loader;

/**
 * The callbacks a loader started through ResponseHolder.restartLoader (kind 22) reports to; the
 * loaders are created for the callbacks' context.
 */
public abstract class LoaderCallbacks {
    public Context context;

    public abstract void onLoadFinished(Loader loader, Object data);

    public abstract void onLoaderReset(Loader loader);
}
