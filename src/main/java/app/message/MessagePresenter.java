package app.message;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;
import com.samsung.accessory.hearablemgr.Application;

/** Shows the update agent's short messages to the user as a toast; the first argument is the toast length. */
public final class MessagePresenter {
    private MessagePresenter() {
    }

    public static void show(int duration, String message) {
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(Application.instance, message, duration).show());
    }
}
