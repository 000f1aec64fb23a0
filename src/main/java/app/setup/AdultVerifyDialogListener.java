/*
 * Dialog button handler whose behaviour is fixed by the action id given at construction. Id 0
 * opens the verification web view activity for a result and dismisses the dialog. Any other id
 * finishes the host activity instead.
 */
package app.setup;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.samsung.accessory.hearablemgr.module.setupwizard.AdultVerifyWebViewActivity;

public final class AdultVerifyDialogListener implements DialogInterface.OnClickListener {
    public final int actionId;
    public final Activity activity;

    public AdultVerifyDialogListener(Activity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int action = this.actionId;
        Activity target = this.activity;
        switch (action) {
            case 0:
                Intent intent = new Intent(target, AdultVerifyWebViewActivity.class);
                intent.putExtra("extra.client_ids", "YOUR_CLIENT_ID");
                // The outcome returns to the host's onActivityResult under the web view activity's
                // UNIQUE_ID request code.
                target.startActivityForResult(intent, AdultVerifyWebViewActivity.UNIQUE_ID);
                dialogInterface.dismiss();
                return;
            default:
                target.finish();
                return;
        }
    }
}
