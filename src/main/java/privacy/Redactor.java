package privacy;

import android.app.KeyguardManager;
import android.content.Context;

import com.samsung.accessory.hearablemgr.Application;

/**
 * Whether the update client may bring its progress screen up on its own: only while the phone is
 * not locked, so nothing shows on the lock screen that the user did not ask for.
 */
public final class Redactor {
    private Redactor() {
    }

    public static boolean isPrivacyAllowed() {
        KeyguardManager keyguard = (KeyguardManager) Application.instance.getSystemService(Context.KEYGUARD_SERVICE);
        return keyguard != null && !keyguard.isKeyguardLocked();
    }
}
