package app.availability;

/**
 * An optional service feature a client may ask for; DefaultBinderHolder holds the default one.
 */
public final class Feature {
}
