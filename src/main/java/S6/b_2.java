package S6;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * RxJava's plugin hooks under the short name: U() reports an error that has nowhere to go.
 */
public final class b_2 {
    private b_2() {
    }

    public static void U(Throwable error) {
        RxJavaPlugins.onError(error);
    }
}
