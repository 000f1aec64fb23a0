package x7;

/**
 * RxJava's EmptyDisposable under the short name: the handle of work that was never scheduled.
 */
public enum b_2 implements v7.b_2 {
    INSTANCE;

    @Override
    public void a() {
    }
}
