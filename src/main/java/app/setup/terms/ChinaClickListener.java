/*
 * Routes taps on the China terms screen to one of five actions chosen by the action code. Code 0
 * shows an information dialog and 1 a stop-confirmation dialog; 2, 3 and any other value ask the
 * host activity to show the terms, the privacy policy or consent withdrawal. Both dialogs are
 * stored on the ChinaTermsImpl owner, so a repeated tap while one is showing does not open a
 * second one. Clicks arrive through onSingleClick, which SingleClickListener calls.
 */
package app.setup.terms;

import app.ui.adapters.DialogButtonListener;
import ui.view.SingleClickListener;
import androidx.appcompat.app.AlertDialog;
import dialog.DialogBuilder;
import app.dispatch2.ActionDispatcher;
import app.dialog.DialogClickListener;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.samsung.accessory.hearablemgr.module.setupwizard.TermsAndConditionsActivity;

public final class ChinaClickListener extends SingleClickListener {
    public final int action;
    public final ChinaTermsImpl owner;

    public ChinaClickListener(ChinaTermsImpl chinaTermsImpl, int i) {
        this.action = i;
        this.owner = chinaTermsImpl;
    }

    @Override // ui.view.SingleClickListener
    public final void onSingleClick(View view) {
        int i = this.action;
        ChinaTermsImpl chinaTermsImpl = this.owner;
        switch (i) {
            case 0:
                ActionDispatcher actionDispatcher = chinaTermsImpl.chinaInfoDialog;
                // A new dialog is built only when none exists or the previous one is no longer
                // showing; the cast assumes ActionDispatcher.target holds an AlertDialog.
                if (actionDispatcher == null || !((AlertDialog) actionDispatcher.target).isShowing()) {
                    Activity activity = chinaTermsImpl.activity;
                    chinaTermsImpl.chinaInfoDialog = new ActionDispatcher(activity, activity.getString(2131820856), activity.getString(2131820848) + "\n" + activity.getString(2131820849));
                    ((AlertDialog) chinaTermsImpl.chinaInfoDialog.target).show();
                }
                break;
            case 1:
                AlertDialog appDialog = chinaTermsImpl.stopDialog;
                if (appDialog == null || !appDialog.isShowing()) {
                    Activity activity2 = chinaTermsImpl.activity;
                    DialogBuilder builder = new DialogBuilder(activity2);
                    builder.params.message = activity2.getString(2131821578, activity2.getString(2131820905));
                    builder.setPositiveButton(2131821265, new DialogClickListener(2, chinaTermsImpl));
                    builder.setNegativeButton(2131820803, new DialogButtonListener(9));
                    // The dialog returned by show() is stored so the isShowing check above can
                    // block duplicates.
                    chinaTermsImpl.stopDialog = builder.show();
                } else {
                    // When the stop dialog is already up, the tap is only logged.
                    Log.w("Attic_TermsAndConditionsActivityImplChina", "showStopDialog() : " + chinaTermsImpl.stopDialog.isShowing());
                }
                break;
            case 2:
                ((TermsAndConditionsActivity) chinaTermsImpl.host).showTermsAndConditions();
                break;
            case 3:
                ((TermsAndConditionsActivity) chinaTermsImpl.host).showPrivacyPolicy();
                break;
            // ChinaTermsImpl uses code 4 for the consent withdrawal link in bindContent.
            default:
                ((TermsAndConditionsActivity) chinaTermsImpl.host).showConsentWithdrawal();
                break;
        }
    }
}
