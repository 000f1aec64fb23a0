// Kept out of the build: the message path of PluginUpdateHandler's type 1, a copy of the loader
// library's own result delivery, which reaches into that library's task and dispatcher internals
// (loader/, task/, left out as library copies). Nothing creates a PluginUpdateHandler of type 1:
// the app's handlers are of types 0, 2 and 4.
package com.samsung.accessory.hearablemgr.module.home;

import android.os.Message;
import android.os.SystemClock;

import loader.ResultDispatcher;
import task.TaskMessage;
import task.TaskRecord;

import java.util.concurrent.CountDownLatch;

final class PluginUpdateHandlerUnjoined {

    static void handleTaskMessage(Message message) {
        // In type 1, every message must carry a TaskMessage in obj.
        TaskMessage taskMessage = (TaskMessage) message.obj;
        int messageType = message.what;
        if (messageType == 1) {
            TaskRecord task = taskMessage.task;
            Object result = taskMessage.args[0];
            // A cancelled task still passes its result to notifyResult. The latch is
            // counted down in finally so a waiting thread is released even if delivery
            // throws.
            if (task.cancelled.get()) {
                CountDownLatch latch = task.latch;
                try {
                    task.dispatcher.notifyResult(task, result);
                } finally {
                    latch.countDown();
                }
            } else {
                try {
                    ResultDispatcher dispatcher = task.dispatcher;
                    // When the dispatcher now belongs to another task, this result goes
                    // through notifyResult instead of being delivered as current.
                    if (dispatcher.owner != task) {
                        dispatcher.notifyResult(task, result);
                    } else if (dispatcher.cancelled) {
                        if (result != null) {
                            dispatcher.deliverCancelled(result);
                        }
                    } else {
                        // pending and owner are reset before deliverResult runs, so the
                        // dispatcher no longer points at this task while its result is
                        // handed over.
                        dispatcher.pending = false;
                        SystemClock.uptimeMillis();
                        dispatcher.owner = null;
                        dispatcher.deliverResult(result);
                    }
                } finally {
                    task.latch.countDown();
                }
            }
            // Reached only if delivery did not throw; the latch has already been counted
            // down by then.
            task.state = 3;
        } else if (messageType == 2) {
            taskMessage.task.getClass();
        }
    }
}
