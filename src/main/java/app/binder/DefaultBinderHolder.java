/*
 * Shared constants: one default Feature and a one-element array holding it.
 */
package app.binder;

import app.availability.Feature;

public abstract class DefaultBinderHolder {
    public static final Feature DEFAULT_FEATURE = new Feature();
    public static final Feature[] FEATURES = {DefaultBinderHolder.DEFAULT_FEATURE};
}
