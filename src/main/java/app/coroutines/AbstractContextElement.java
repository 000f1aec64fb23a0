/*
 * Base for a context element that also acts as a whole context holding one key: fold, get and
 * minusKey treat it as a one-entry context, and plus merges another context into it through
 * ContextCombiner.
 */
package app.coroutines;

import kotlin.jvm.functions.Function2;

import app.util.Preconditions;

public abstract class AbstractContextElement implements ContextElement {
    private final ContextKey key;

    public AbstractContextElement(ContextKey contextKey) {
        this.key = contextKey;
    }

    @Override
    public Object fold(Object initial, Function2 operation) {
        Preconditions.checkNotNull(operation, "operation");
        return operation.invoke(initial, this);
    }

    @Override
    public ContextElement get(ContextKey key2) {
        Preconditions.checkNotNull(key2, "key");
        if (Preconditions.areEqual(getKey(), key2)) {
            return this;
        }
        return null;
    }

    @Override
    public ContextKey getKey() {
        return this.key;
    }

    @Override
    public CoroutineContext minusKey(ContextKey key2) {
        Preconditions.checkNotNull(key2, "key");
        return Preconditions.areEqual(getKey(), key2) ? EmptyContext.INSTANCE : this;
    }

    /**
     * An empty argument returns this unchanged. Otherwise the argument is folded starting from
     * this, so each of its elements is merged in and replaces any element with the same key.
     * Example: A (key K1) plus B (key K2) gives CombinedContext(A, B) when K1 is not
     * InterceptorKey, while plus of B with key K1 gives just B.
     */
    public CoroutineContext plus(CoroutineContext coroutineContext) {
        Preconditions.checkNotNull(coroutineContext, "context");
        return coroutineContext == EmptyContext.INSTANCE ? this : (CoroutineContext) coroutineContext.fold(this, ContextCombiner.contextCombiner);
    }
}
