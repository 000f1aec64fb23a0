/*
 * Singleton context with no elements: fold returns its seed, get finds nothing, and minusKey
 * returns itself.
 */
package app.coroutines;

import kotlin.jvm.functions.Function2;

import app.util.Preconditions;

import java.io.Serializable;

public final class EmptyContext implements CoroutineContext, Serializable {
    public static final EmptyContext INSTANCE = new EmptyContext();

    /**
     * The operation is never called, so folding from a seed returns that seed;
     * AbstractContextElement.plus reaches the same result by returning early on INSTANCE.
     */
    @Override
    public final Object fold(Object obj, Function2 operation) {
        return obj;
    }

    @Override
    public final ContextElement get(ContextKey contextKey) {
        Preconditions.checkNotNull(contextKey, "key");
        return null;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final CoroutineContext minusKey(ContextKey contextKey) {
        Preconditions.checkNotNull(contextKey, "key");
        return this;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }
}
