/*
 * Context element type that ContextCombiner finds under InterceptorKey and keeps outermost when
 * merging.
 */
package app.coroutines;

public interface ContinuationInterceptor extends ContextElement {
    public static final int tag = 0;
}
