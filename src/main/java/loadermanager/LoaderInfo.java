package loadermanager;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.z_2;

import com.bumptech.glide.manager.p_2;

import loading.Loader;

/**
 * One loader of a LoaderViewModel: runs it while its owner is started and passes each result on
 * as this live data's value.
 */
public class LoaderInfo extends z_2 implements androidx.loader.content.Loader.OnLoadCompleteListener<Object> {
    public final int id;
    public final Bundle args;
    public final Loader loader;
    public Loader previous;
    public LifecycleOwner owner;
    public p_2 callbacks;

    public LoaderInfo(int id, Bundle args, Loader loader, Loader previous) {
        this.id = id;
        this.args = args;
        this.loader = loader;
        this.previous = previous;
        loader.registerListener(id, this);
    }

    @Override
    protected void onActive() {
        loader.startLoading();
    }

    @Override
    protected void onInactive() {
        loader.stopLoading();
    }

    @Override
    public void onLoadComplete(androidx.loader.content.Loader<Object> source, Object data) {
        j(data);
        if (previous != null) {
            previous.reset();
            previous = null;
        }
    }

    /** Stops the loader and drops its observer; with reset, the loader is reset and returns null. */
    public Loader destroy(boolean reset) {
        loader.cancelLoad();
        loader.abandon();
        p_2 observer = callbacks;
        if (observer != null) {
            i(observer);
            if (reset) {
                observer.reset();
            }
        }
        loader.unregisterListener(this);
        if ((observer != null && !observer.delivered) || reset) {
            loader.reset();
            return previous;
        }
        return loader;
    }

    public void i(Observer<Object> observer) {
        removeObserver(observer);
        owner = null;
        callbacks = null;
    }
}
