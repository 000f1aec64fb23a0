package loading;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

/**
 * The loader library's loader under the name the search history code uses: its work runs off the
 * main thread each time it is started.
 */
public abstract class Loader extends AsyncTaskLoader<Object> {
    public Loader(Context context) {
        super(context);
    }

    @Override
    protected void onStartLoading() {
        forceLoad();
    }
}
