package app.executor;

import java.util.concurrent.Executor;

/** An executor that task listeners are delivered on. */
public interface TaskExecutor extends Executor {
}
