/*
 * Forwards each telephony call-state change and its phone number, unchanged, to the service's
 * static handleCallState along with the bound service.
 */
package app.notification3;

import android.telephony.PhoneStateListener;

public final class PhoneCallListener extends PhoneStateListener {
    public final NotificationCoreService service;
    public PhoneCallListener(NotificationCoreService service){
        this.service = service;
    }
    @Override
    public void onCallStateChanged(int state, String phoneNumber) {
        NotificationCoreService.handleCallState(service, state, phoneNumber);
    }
}
