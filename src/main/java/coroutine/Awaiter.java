package coroutine;

import kotlin.coroutines.Continuation;

/** A suspended caller waiting for a result: Kotlin's Continuation under the code's name. */
public interface Awaiter extends Continuation<Object> {
}
