package com.bumptech.glide.manager;

import androidx.lifecycle.Observer;

import loading.Loader;
import media.LoaderCallbacks;

/** Observes a loader's results and hands each to the callbacks that started it. */
public class p_2 implements Observer<Object> {
    public final Loader loader;
    public final LoaderCallbacks callbacks;
    public boolean delivered;

    public p_2(Loader loader, LoaderCallbacks callbacks) {
        this.loader = loader;
        this.callbacks = callbacks;
    }

    @Override
    public void onChanged(Object data) {
        callbacks.onLoadFinished(loader, data);
        delivered = true;
    }

    /** Tells the callbacks, when they got a result, that it is no longer valid. */
    public void reset() {
        if (delivered) {
            callbacks.onLoaderReset(loader);
        }
    }
}
