package v7;

/**
 * RxJava's Disposable as the scheduler code names it: a() disposes. t7.c and t7.b_2 hand it to
 * RxJava wrapped in a real Disposable.
 */
public interface b_2 {
    void a();
}
