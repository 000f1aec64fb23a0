package app.tasks;

import app.log.DeviceUtils;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

/**
 * Kinds 0 and 4 of WidgetRetryTask.run, merged into the task by the optimiser: a retry of a
 * Bluetooth audio-cast proxy (ProxyRetrier exists nowhere) and a read of a field the transport
 * library's receiver keeps to itself. Nothing creates a task of those kinds, so they stay out of
 * the build.
 */
final class WidgetRetryTaskUnjoined {

    static void run(WidgetRetryTask task) {
        switch (task.type) {
            case 0:
                DeviceUtils.logDebugOrInfo("SemBluetoothAudioCast", "retryToGetProxy() : run()");
                ProxyRetrier.getProxy();
                return;
            case 4:
                {
                    int i = AlarmManagerSchedulerBroadcastReceiver.a;
                    return;
                }
        }
    }
}
