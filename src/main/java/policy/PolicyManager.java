package policy;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import com.samsung.accessory.hearablemgr.Application;
import app.log2.Logger2;

/**
 * The update screens' policy: which screen is closed when the update flow moves on, and the note
 * the DM session leaves when it ends.
 */
public final class PolicyManager {
    public static final PolicyManager instance = new PolicyManager();
    public static final PolicyManager activityManager = instance;

    /** The last note recorded by the DM session. */
    public String lastRecord;

    /** Closes this app's task whose top screen is the activity class of that name. */
    public void removeActivity(String className) {
        ActivityManager manager = (ActivityManager) Application.instance.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return;
        }
        for (ActivityManager.AppTask task : manager.getAppTasks()) {
            ComponentName top = task.getTaskInfo().topActivity;
            if (top != null && top.getClassName().equals(className)) {
                Logger2.debug("remove " + className);
                task.finishAndRemoveTask();
            }
        }
    }

    public void record(String note) {
        lastRecord = note;
    }
}
