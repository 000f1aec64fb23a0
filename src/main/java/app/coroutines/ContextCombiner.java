/*
 * Shared two-argument callback passed to fold, with its behaviour picked by kind. Kind 0 builds a
 * comma-separated string of elements. Kind 1 adds an element to an accumulated context so that
 * keys stay unique and any interceptor ends up outermost.
 */
package app.coroutines;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import app.util.Preconditions;

public final class ContextCombiner extends Lambda implements Function2 {
    /**
     * Kind 1, used by AbstractContextElement.plus.
     */
    public static final ContextCombiner contextCombiner = new ContextCombiner(2, 1);
    /**
     * Kind 0; the accumulator must start as a String, since invoke casts it.
     */
    public static final ContextCombiner toStringAccumulator = new ContextCombiner(2, 0);
    public final int kind;

    public ContextCombiner(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    // kind 0 joins element strings; any other kind merges a context with an element
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                ContextElement contextElement = (ContextElement) obj2;
                Preconditions.checkNotNull(str, "acc");
                Preconditions.checkNotNull(contextElement, "element");
                // An empty accumulator means this is the first element, so no separator is added:
                // folding A then B from "" yields "A", then "A, B".
                if (str.length() == 0 == true) {
                    return contextElement.toString();
                }
                return ((Object) str) + ", " + contextElement;
            default:
                CoroutineContext coroutineContext = (CoroutineContext) obj;
                ContextElement coroutineContext2 = (ContextElement) obj2;
                Preconditions.checkNotNull(coroutineContext, "acc");
                Preconditions.checkNotNull(coroutineContext2, "element");
                // Any element with the same key is dropped first, so the new element replaces it
                // rather than duplicating it; if nothing remains, the element alone is the result.
                CoroutineContext minusKey = coroutineContext.minusKey(coroutineContext2.getKey());
                EmptyContext emptyContext = EmptyContext.INSTANCE;
                if (minusKey == emptyContext) {
                    return coroutineContext2;
                }
                InterceptorKey interceptorKey = InterceptorKey.INSTANCE;
                ContinuationInterceptor continuationInterceptor = (ContinuationInterceptor) minusKey.get(interceptorKey);
                // With no interceptor present, the element is paired after the remaining context.
                if (continuationInterceptor == null) {
                    return new CombinedContext(minusKey, coroutineContext2);
                }
                // keep the interceptor as the outermost element
                CoroutineContext minusKey2 = minusKey.minusKey(interceptorKey);
                if (minusKey2 == emptyContext) {
                    return new CombinedContext(coroutineContext2, continuationInterceptor);
                }
                return new CombinedContext(new CombinedContext(minusKey2, coroutineContext2), continuationInterceptor);
        }
    }
}
