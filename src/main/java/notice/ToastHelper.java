package notice;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.samsung.accessory.hearablemgr.Application;

/**
 * Shows the update client's toasts on the main thread, whichever thread asks.
 */
public final class ToastHelper {
    private ToastHelper() {
    }

    /** duration: Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1). */
    public static void show(int duration, String text) {
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(Application.instance, text, duration).show());
    }
}
