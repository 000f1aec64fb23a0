/*
 * Callback that exposes its context and accepts a resume value through resumeWith.
 */
package app.coroutines;

public interface Continuation<T> {
    CoroutineContext getContext();

    void resumeWith(Object obj);
}
