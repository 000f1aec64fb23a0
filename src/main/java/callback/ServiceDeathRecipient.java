package callback;

import android.os.Binder;
import android.os.IBinder;

import app.accessory.auth.SendLMSHelper;

/**
 * The callback binder the helper registers with the account sign-in service. When the service's
 * process dies, the helper is left unbound, so its next request binds again.
 */
public final class ServiceDeathRecipient extends Binder implements IBinder.DeathRecipient {
    public final SendLMSHelper helper;

    public ServiceDeathRecipient(SendLMSHelper helper) {
        this.helper = helper;
    }

    @Override
    public void binderDied() {
        helper.samsungService = null;
        helper.connection = null;
    }
}
