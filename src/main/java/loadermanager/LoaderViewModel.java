/*
 * Holds the LoaderInfo entries of one owner in loaders, keyed by loader id; FACTORY builds a fresh
 * model for each request. When the model is cleared, each loader is destroyed with reset and the
 * map is emptied.
 */
package loadermanager;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import collection.IntMap;

/** The loaders of one activity or fragment, kept across configuration changes. */
public class LoaderViewModel extends ViewModel {
    public static final ViewModelProvider.Factory FACTORY = new ViewModelProvider.Factory() {
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return modelClass.cast(new LoaderViewModel());
        }
    };

    public final IntMap loaders = new IntMap();
    public boolean creatingLoader;

    @Override
    protected void onCleared() {
        super.onCleared();
        // The map is cleared only after the loop, so the indices stay valid while each entry is
        // destroyed.
        for (int index = 0; index < loaders.size(); index++) {
            ((LoaderInfo) loaders.valueAt(index)).destroy(true);
        }
        loaders.clear();
    }
}
