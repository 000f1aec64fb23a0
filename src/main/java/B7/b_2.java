package B7;

import io.reactivex.internal.util.ExceptionHelper;

/**
 * RxJava's ExceptionHelper under the short name: a() rethrows an Error and wraps any other
 * throwable in a RuntimeException for the caller to throw.
 */
public final class b_2 {
    private b_2() {
    }

    public static RuntimeException a(Throwable error) {
        return ExceptionHelper.wrapOrThrow(error);
    }
}
