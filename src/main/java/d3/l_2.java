package d3;

import x3.Continuation;

/**
 * j gives the result of the finished task on.
 */
public final class l_2 {
    public static final Continuation j = task -> task.f();
}
