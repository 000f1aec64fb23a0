package app.inject;

/**
 * Hands out an instance of a dependency (the javax.inject Provider, which the build does not
 * carry).
 */
public interface Provider {
    Object get();
}
