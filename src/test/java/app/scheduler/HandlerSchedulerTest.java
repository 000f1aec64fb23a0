/*
 * Tests Schedulers.mainThread, an RxJava scheduler that runs work on the Android main looper. Work
 * is delivered only when the looper is idled, a disposed worker runs nothing, and a task that
 * throws ends up at the RxJavaPlugins error handler.
 */
package app.scheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HandlerSchedulerTest {

    @After
    public void resetPlugins() {
        // Resetting after each test stops the error handler installed by one test from carrying
        // over into the next.
        RxJavaPlugins.reset();
    }

    @Test
    public void observeOnMainThreadDeliversOnTheNextLooperTurn() {
        List<Object> received = new ArrayList<>();
        Observable.just(1, 2).observeOn(Schedulers.mainThread).subscribe(received::add);
        // Nothing runs synchronously; the values wait in the main looper's queue until it is
        // idled.
        assertTrue(received.isEmpty());

        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList(1, 2), received);
    }

    @Test
    public void disposedWorkerDropsPendingWorkAndRefusesNewWork() {
        Scheduler.Worker worker = Schedulers.mainThread.createWorker();
        AtomicInteger runs = new AtomicInteger();
        // This task is queued before dispose, and the zero count below shows that disposing
        // removed it.
        worker.schedule(runs::incrementAndGet);

        worker.dispose();
        // Scheduling on a disposed worker returns a Disposable that is already disposed and never
        // runs its task.
        Disposable late = worker.schedule(runs::incrementAndGet);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, runs.get());
        assertTrue(worker.isDisposed());
        assertTrue(late.isDisposed());
    }

    @Test
    public void aFailingTaskGoesToTheErrorHandlerInsteadOfTheLooper() {
        List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add);
        IllegalStateException failure = new IllegalStateException("task failed");

        Schedulers.mainThread.scheduleDirect(() -> {
            throw failure;
        });
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, errors.size());
        // The error handler may receive the failure itself or another exception that wraps it as
        // its cause, so both are accepted.
        assertTrue(errors.get(0) == failure || errors.get(0).getCause() == failure);
    }
}
