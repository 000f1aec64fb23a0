/*
 * Handles clicks on the account sign-in prompt screen, chosen by action id. Id 0 skips sign-in and
 * replaces the screen with the terms activity. Any other id first requires an active network, then
 * builds a sign-in intent. That intent is either a popup action carrying client id, secret,
 * package name and protocol version, or the in-app web view relay in sign-in mode. It goes out
 * through the activity's result launcher, or through a plain startActivity on the application when
 * no launcher is registered.
 */
package app.setup;

import app.accessory.auth.DeviceUtil;

import account.profile.AtticLog;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.module.samsungaccount.view.webview.SaWebViewRelayActivity;
import com.samsung.accessory.hearablemgr.module.setupwizard.ElsaNorActivity;
import com.samsung.accessory.hearablemgr.module.setupwizard.TermsAndConditionsActivity;

public final class ElsaNorClickListener implements View.OnClickListener {
    public final int actionId;
    public final ElsaNorActivity activity;

    public ElsaNorClickListener(ElsaNorActivity elsaNorActivity, int actionId) {
        this.actionId = actionId;
        this.activity = elsaNorActivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        ElsaNorActivity elsaNorActivity = this.activity;
        switch (this.actionId) {
            case 0: {
                int defaultState = ElsaNorActivity.DEFAULT_STATE;
                elsaNorActivity.getClass();
                AtticLog.info("ElsaNorActivity", "cancel button clicked, moving on to tnc.");
                elsaNorActivity.startActivity(new Intent(elsaNorActivity, TermsAndConditionsActivity.class));
                // Finishing after starting the terms screen removes this screen from the back
                // stack, so Back from the terms screen does not return here.
                elsaNorActivity.finish();
                return;
            }
            default: {
                int defaultState = ElsaNorActivity.DEFAULT_STATE;
                elsaNorActivity.getClass();
                // A network type of -1 is treated as no connection: the attempt is logged, passed
                // to the helper call below, and no sign-in intent is built.
                if (DeviceUtil.getActiveNetworkType() == -1) {
                    AtticLog.info("ElsaNorActivity", "No network available");
                    com.bumptech.glide.e_2.H(elsaNorActivity);
                    return;
                }
                AtticLog.info("ElsaNorActivity", "Sign in button clicked.");
                StringBuilder sb = new StringBuilder("launchSaSignIn isResultLauncherNull : ");
                ActivityResultLauncher<Intent> launcher = elsaNorActivity.accountLauncher;
                AtticLog.info("SaPublicInterface", sb.append(launcher == null).toString());
                // The popup path is chosen by a device check; otherwise the web view relay
                // activity handles sign-in inside the app.
                if (DeviceUtil.isSignInPopupEnabled()) {
                    AtticLog.info("SaPublicInterface", "launchSaSignIn isPopUp: true");
                    intent = new Intent("com.msc.action.elsanor.SIGNIN_POPUP").putExtra("client_id", Application.instance.getString(R.string.oaccount_id)).putExtra("client_secret", "ABCDEFGHIJKLMNOPQRSTUVWXYZ123456").putExtra("mypackage", Application.instance.getPackageName()).putExtra("OSP_VER", "OSP_02");
                } else {
                    intent = new Intent(Application.instance, SaWebViewRelayActivity.class);
                    intent.putExtra("mode", "sign-in");
                }
                // With no launcher the intent starts without a result callback, so this activity
                // never learns the sign-in outcome.
                if (launcher != null) {
                    launcher.launch(intent);
                    return;
                } else {
                    Application.instance.startActivity(intent);
                    return;
                }
            }
        }
    }
}
