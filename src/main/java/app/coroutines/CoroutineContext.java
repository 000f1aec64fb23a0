/*
 * Keyed collection of elements supporting fold, lookup by key and removal by key; merging in
 * ContextCombiner uses only these.
 */
package app.coroutines;

import kotlin.jvm.functions.Function2;

public interface CoroutineContext {
    <R> R fold(R initial, Function2<? super R, ? super ContextElement, ? extends R> operation);

    <E extends ContextElement> E get(ContextKey<E> contextKey);

    CoroutineContext minusKey(ContextKey<?> contextKey);
}
