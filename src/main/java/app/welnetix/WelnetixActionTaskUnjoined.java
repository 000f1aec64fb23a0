package app.welnetix;

import android.content.Context;

import app.foreground.ForegroundTracker;
import app.util2.WorkEnvironment;
import app.work.ForegroundIntents;
import app.work.StoppedState;
import app.work.WorkCompleter;
import app.work.WorkInputData;

import debug.DebugLog;

import java.util.UUID;

/**
 * The branch of WelnetixActionTask.run for kinds other than 0: WorkManager's own runnable that
 * moves work into the foreground, merged into the task by the optimiser. Nothing creates a task
 * of another kind, and these lines reach into WorkManager's internals (its work specs, foreground
 * processor and completer), so they stay out of the build.
 */
final class WelnetixActionTaskUnjoined {

    static void run(WelnetixActionTask task) {
        // Move the work into the foreground unless its future was already stopped
        try {
            // A future already in StoppedState is not moved to the foreground, but
            // set(null) below still runs. Any Throwable from the steps inside goes to
            // setException, so the WorkCompleter is completed one way or the other.
            if (!(((WorkCompleter) task.handler).value instanceof StoppedState)) {
                String workId = ((UUID) task.action).toString();
                int state = ((WorkEnvironment) task.owner).workSpecs.getState(workId);
                // A work state of 0, or one that DebugLog.isFinished accepts, raises
                // IllegalStateException. The catch below passes it to setException instead
                // of completing with null.
                if (state == 0 || DebugLog.isFinished(state)) {
                    throw new IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                }
                ((ForegroundTracker) ((WorkEnvironment) task.owner).foregroundProcessor).startForeground(workId, (WorkInputData) task.params);
                ((Context) task.callback).startService(ForegroundIntents.createNotifyIntent((Context) task.callback, workId, (WorkInputData) task.params));
            }
            ((WorkCompleter) task.handler).set(null);
        } catch (Throwable e) {
            ((WorkCompleter) task.handler).setException(e);
        }
        return;
    }
}
