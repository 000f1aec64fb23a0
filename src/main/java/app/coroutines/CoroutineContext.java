package app.coroutines;

import functions.Function2;

/**
 * Elements indexed by key; get returns null when no element matches.
 */
public interface CoroutineContext {
    Object fold(Object initial, Function2 operation);

    ContextElement get(ContextKey contextKey);

    CoroutineContext minusKey(ContextKey contextKey);
}
