/*
 * Hands a PendingIntent and an Intent to the keyguard through reflected
 * semSetPendingIntentAfterUnlock, and only when ApiLevelCheck.isSupported(); otherwise it does
 * nothing.
 */
package device.control;

import android.app.KeyguardManager;
import android.app.PendingIntent;
import android.content.Intent;

import compat.ApiLevelCheck;
import compat.ReflectionInvoker;

public abstract class KeyguardUtils {
  public static void setPendingIntentAfterUnlock(KeyguardManager keyguardManager, PendingIntent pendingIntent, Intent intent) {
    if (ApiLevelCheck.isSupported()) {
      try {
        ReflectionInvoker.invoke(keyguardManager, "semSetPendingIntentAfterUnlock", pendingIntent, intent);
      } catch (Throwable th) {
        // Reflection errors are printed and swallowed.
        th.printStackTrace();
      }
    }
  }

}
