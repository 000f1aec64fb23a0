/*
 * Dispatches taps on the legal screen's items by mode: 0 to 2 show a cancelable message dialog
 * with one positive button, 3 opens the privacy notice, 4 the safety information screen, 5 flips
 * the diagnostic switch, and any other value opens the diagnostic info notice. Dialog text comes
 * from string resources or from the activity's announcementText and legalText fields.
 */
package app.dispatch;

import android.content.Intent;
import android.view.View;

import com.samsung.accessory.hearablemgr.module.aboutmenu.LegalInformationActivity;
import com.samsung.accessory.hearablemgr.module.aboutmenu.SafetyInformationActivity;
import com.samsung.accessory.hearablemgr.module.setupwizard.NoticeDiagnosticInfoActivity;
import com.samsung.accessory.hearablemgr.module.setupwizard.NoticePrivacyPolicyActivity;
import alert.DialogParams;
import app.callback.DialogClickListener;
import app.log.DeviceUtils;
import app.accessory.auth.DeviceUtil;
import app.accessory.auth.ErrorLogger;
import dialog.DialogBuilder;

/**
 * Click handler for the items of {@code LegalInformationActivity}; {@code mode}
 * selects the action.
 */
public final class LegalItemClickListener implements View.OnClickListener {

    public final int mode;
    public final LegalInformationActivity activity;

    public LegalItemClickListener(LegalInformationActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Shared by every branch as the context for dialogs and intents.
        LegalInformationActivity a = this.activity;
        switch (this.mode) {
            case 0: {
                DialogBuilder builder = new DialogBuilder(a);
                String title = a.getString(2131820856);
                DialogParams params = (DialogParams) builder.params;
                params.title = title;
                params.message = a.getString(2131820851);
                // Each dialog's button uses its own DialogClickListener mode: 5, 6 or 7 for modes
                // 0, 1 and 2.
                builder.setPositiveButton(2131821265, new DialogClickListener(5));
                params.cancelable = true;
                builder.show();
                break;
            }
            case 1: {
                DialogBuilder builder = new DialogBuilder(a);
                String title = a.getString(2131821119);
                DialogParams params = (DialogParams) builder.params;
                params.title = title;
                params.message = a.announcementText;
                builder.setPositiveButton(2131821265, new DialogClickListener(6));
                params.cancelable = true;
                builder.show();
                break;
            }
            case 2: {
                DialogBuilder builder = new DialogBuilder(a);
                String title = a.getString(2131821120);
                DialogParams params = (DialogParams) builder.params;
                params.title = title;
                params.message = a.legalText;
                builder.setPositiveButton(2131821265, new DialogClickListener(7));
                params.cancelable = true;
                builder.show();
                break;
            }
            case 3: {
                // opens the privacy notice
                DeviceUtils.logDebugOrInfo("Attic_LegalInformationActivity", "showPrivacyNoticeActivity()");
                // The built-in privacy notice is used only when the region has one, its version is
                // 0 or higher and ErrorLogger is enabled; otherwise NoticePrivacyPolicyActivity
                // opens with extra.app_theme set to true.
                if (DeviceUtil.isPrivacyNoticeRegion(DeviceUtil.getRegion()) && DeviceUtil.getPrivacyNoticeVersion() >= 0 && ErrorLogger.isEnabled()) {
                    DeviceUtil.showPrivacyNotice();
                } else {
                    Intent intent = new Intent(a, NoticePrivacyPolicyActivity.class);
                    intent.putExtra("extra.app_theme", true);
                    a.startActivity(intent);
                }
                break;
            }
            case 4: {
                a.startActivity(new Intent(a, SafetyInformationActivity.class));
                break;
            }
            case 5: {
                // Flipping the switch runs its checked-change listener as though the user had
                // toggled it.
                a.diagnosticSwitch.setChecked(!a.diagnosticSwitch.isChecked());
                break;
            }
            // Reached by mode 6, the diagnostic info link of the single-box consent dialog, and by
            // any other unlisted value.
            default: {
                DeviceUtils.logDebugOrInfo("Attic_LegalInformationActivity", "onClickReportDiagnosticInfo()");
                a.startActivity(new Intent(a, NoticeDiagnosticInfoActivity.class));
                break;
            }
        }
    }
}
