/*
 * Shows a cancelable dialog filled from a RetailSupportHelper that y builds from the "id"
 * argument. y launches the helper's BrowserLauncher, moves the window to the bottom, then sets the
 * title, the message and up to three buttons. Because y reads getDialog(), it depends on
 * onCreateDialog having created the dialog first. Each button click goes through
 * DialogClickListener kind 0 to the item's perform, and any dismissal finishes the host activity.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.dialog.item.ActionItem;
import app.dialog.item.DialogItem;
import app.download.BrowserLauncher;
import app.download.WifiSettingsAction;
import app.log2.Logger2;
import app.main.RetailSupportHelper;

public class PreviewDialogFragment extends DialogFragment {
    /**
     * Null until y runs with arguments, which is why onDismiss checks it.
     */
    public RetailSupportHelper presenter;

    @Override
    public final void onCancel(DialogInterface dialog) {
        Logger2.d("");
    }

    public final void addButton(DialogItem item) {
        Dialog dialog = getDialog();
        // A null item adds no button, so a missing action is skipped; a dialog of any type other
        // than f.f_2 throws ClassCastException at the cast.
        if (dialog != null && item != null) {
            f.f_2 alertDialog = (f.f_2) dialog;
            DialogClickListener listener = new DialogClickListener(0, item);
            alertDialog.m.d(item.id, item.text, listener);
        }
    }

    @Override
    public final void E() {
        this.mCalled = true;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Logger2.d("");
        RetailSupportHelper presenter = this.presenter;
        if (presenter != null) {
            Logger2.d("dismiss: " + ((ServiceConnectionCallback) presenter.second));
        }
        // This runs after a cancel as well as a dismiss, so closing the dialog by any path,
        // including a touch outside it, ends the host activity.
        if (getActivity() != null) {
            getActivity().finish();
        }
        super.onDismiss(dialog);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Logger2.d("");
        if (getActivity() != null) {
            return new B2.a_2(getActivity()).b();
        }
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public final View y(LayoutInflater inflater, ViewGroup container) {
        Logger2.d("");
        Bundle arguments = getArguments();
        // With no arguments nothing is set up and the dialog stays empty; returning null gives the
        // fragment no content view of its own.
        if (arguments != null) {
            ServiceConnectionCallback callback = ServiceConnectionCallback.fromId(arguments.getInt("id"));
            this.presenter = new RetailSupportHelper(this, callback);
            Logger2.d("");
            BrowserLauncher presenter = (BrowserLauncher) this.presenter.first;
            presenter.launch();
            Dialog dialog = getDialog();
            if (dialog != null && dialog.getWindow() != null) {
                // Gravity.BOTTOM
                dialog.getWindow().setGravity(80);
            }
            dialog = getDialog();
            if (dialog != null) {
                dialog.setCanceledOnTouchOutside(true);
                dialog.setCancelable(true);
            }
            dialog = getDialog();
            if (dialog != null) {
                String title = (String) presenter.title;
                if (title != null) {
                    dialog.setTitle(title);
                }
            }
            dialog = getDialog();
            if (dialog != null) {
                String message = (String) presenter.message;
                if (message != null) {
                    f.e_2 alertController = ((f.f_2) dialog).m;
                    alertController.f = message;
                    TextView view = alertController.B;
                    // When the TextView is null, the message is only stored on the controller.
                    if (view != null) {
                        view.setText(message);
                    }
                }
            }
            addButton((WifiSettingsAction) presenter.wifiSettingsAction);
            addButton((ActionItem) presenter.firstAction);
            addButton((ActionItem) presenter.secondAction);
        }
        return null;
    }
}
