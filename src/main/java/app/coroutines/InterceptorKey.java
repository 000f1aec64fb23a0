/*
 * Single shared key under which ContextCombiner looks up and removes the interceptor.
 */
package app.coroutines;

public final class InterceptorKey implements ContextKey {
    public static final InterceptorKey INSTANCE = new InterceptorKey();
}
