package provider;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

/** The lifecycle library's ViewModelProvider under the name the loader manager's code uses. */
public class ModelProvider extends ViewModelProvider {
    public ModelProvider(ViewModelStore store, ViewModelProvider.Factory factory) {
        super(store, factory);
    }
}
