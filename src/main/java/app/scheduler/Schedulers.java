/*
 * Exposes the main-thread scheduler and fails class initialization if it is null or reading it
 * throws, passing the Throwable through ExceptionHelper.wrapOrThrow.
 */
package app.scheduler;

public abstract class Schedulers {
    public static final HandlerScheduler mainThread;

    static {
        try {
            HandlerScheduler mainScheduler = MainThreadSchedulers.mainScheduler;
            if (mainScheduler != null) {
                mainThread = mainScheduler;
            } else {
                throw new NullPointerException("Scheduler Callable returned null");
            }
        } catch (Throwable th) {
            throw io.reactivex.internal.util.ExceptionHelper.wrapOrThrow(th);
        }
    }
}
