package unlock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bumptech.glide.d_2;

/** Starts the update client again once the user unlocks the device (d_2.t() stopped while locked). */
public final class UserUnlockReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_USER_UNLOCKED.equals(intent.getAction())) {
            d_2.t();
        }
    }
}
