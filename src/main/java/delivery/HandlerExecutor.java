package delivery;

import android.os.Handler;

import java.util.concurrent.Executor;

/** Runs each task on the thread of the handler it was made with. */
public final class HandlerExecutor implements Executor {
    private final Handler handler;

    public HandlerExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
