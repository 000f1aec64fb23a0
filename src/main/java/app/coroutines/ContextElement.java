/*
 * A context entry that is itself a context and reports the key it is stored under.
 */
package app.coroutines;

public interface ContextElement extends CoroutineContext {
    ContextKey getKey();
}
