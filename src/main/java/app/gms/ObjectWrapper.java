package app.gms;

import app.binder.Stub;

/**
 * Binder stub for {@code IObjectWrapper} that carries a wrapped object.
 */
public final class ObjectWrapper extends Stub {

    public final Object instance;

    public ObjectWrapper(Object instance) {
        // This descriptor names the interface this binder answers to.
        super("com.google.android.gms.dynamic.IObjectWrapper");
        this.instance = instance;
    }
}
