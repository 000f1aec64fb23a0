/*
 * Removes a task by id through reflection. It calls semRemoveTask when ApiLevelCheck.isSupported()
 * and removeTask otherwise, passing 0 as the second argument in both cases.
 */
package device.control;

import android.app.ActivityManager;

import compat.ApiLevelCheck;
import compat.ReflectionInvoker;

public abstract class ActivityManagerUtils {
  public static void removeTask(ActivityManager activityManager, int taskId) {
    try {
      if (ApiLevelCheck.isSupported()) {
        ReflectionInvoker.invoke(activityManager, "semRemoveTask", taskId, 0);
      } else {
        ((Boolean) ReflectionInvoker.invoke(activityManager, "removeTask", taskId, 0)).booleanValue();
      }
    } catch (Throwable th) {
      // Any failure, including a missing method, is printed and swallowed.
      th.printStackTrace();
    }
  }

}
