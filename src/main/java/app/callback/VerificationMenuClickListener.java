/*
 * Handles the verification menu's entries by type: 0 opens the device-info screen, 1 opens the
 * log-dump screen, and 2 or any other value shows a "Copying..." message and asks the service
 * manager to copy logs.
 */
package app.callback;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.service.ServiceManager;
import com.samsung.accessory.hearablemgr.module.aboutgalaxywearable.VerificationDeviceInfoActivity;
import com.samsung.accessory.hearablemgr.module.aboutgalaxywearable.VerificationDumpLogActivity;
import com.samsung.accessory.hearablemgr.module.aboutgalaxywearable.VerificationMenuActivity;

public final class VerificationMenuClickListener implements View.OnClickListener {

    public final int type;
    public final VerificationMenuActivity activity;

    public VerificationMenuClickListener(VerificationMenuActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The owning activity serves as the Context for starting screens, so it must be non-null.
        Context context = activity;

        switch (type) {
            case 0:
                context.startActivity(new Intent(context, VerificationDeviceInfoActivity.class));
                break;
            case 1:
                context.startActivity(new Intent(context, VerificationDumpLogActivity.class));
                break;
            case 2:
            default:
                com.bumptech.glide.d_2.J(Application.instance, "Copying...");

                ServiceManager serviceManager = ServiceManager.getInstance();
                // The copy is requested only while connected, but the "Copying..." message has
                // already been shown either way.
                if (ServiceManager.isConnected()) {
                    serviceManager.copyLog();
                }
                break;
        }
    }
}
