package loading;

import android.content.Context;

import java.util.List;

import app.dispatch2.ResponseHolder;
import media.LoaderCallbacks;
import toast.AppToaster;

/**
 * Loads and changes the saved search queries through holder's loaders (restartLoader: 4 loads
 * them, 2 saves one, 3 clears them, 5 removes one). A loaded list goes to the history list through
 * toaster; after a change the list is loaded again.
 */
public final class SearchHistoryLoader extends LoaderCallbacks {
    public final ResponseHolder holder;
    public final AppToaster toaster;

    public SearchHistoryLoader(Context context, ResponseHolder holder, AppToaster toaster) {
        this.context = context;
        this.holder = holder;
        this.toaster = toaster;
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        if (data instanceof List) {
            toaster.update((List) data);
        } else {
            holder.restartLoader(4, null, this);
        }
    }

    @Override
    public void onLoaderReset(Loader loader) {
    }
}
