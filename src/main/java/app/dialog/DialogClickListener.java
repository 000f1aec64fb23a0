/*
 * Dispatches a dialog button click by kind, casting payload to the type that kind expects. Kind 0
 * logs a DialogItem and calls its perform without dismissing; kind 1 runs the registrar's Runnable
 * on its Activity's UI thread and then dismisses; every other kind dismisses first and then starts
 * the new-device activity for the terms' activity.
 */
package app.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import app.attic.net.AccessoryRegistrar;
import app.dialog.item.DialogItem;
import app.log2.Logger2;
import app.noise.UhmFwUtil;
import app.setup.terms.ChinaTermsImpl;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object payload;

    public DialogClickListener(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // A payload of the wrong type for its kind fails with ClassCastException at the cast.
        switch (this.kind) {
            case 0: {
                DialogItem item = (DialogItem) this.payload;
                Logger2.d(item.getClass().getSimpleName() + " - getText(): " + item.text + ", getId(): " + item.id);
                item.perform();
                return;
            }
            case 1: {
                AccessoryRegistrar registrar = (AccessoryRegistrar) this.payload;
                Runnable data = (Runnable) registrar.data;
                // Null data still dismisses the dialog.
                if (data != null) {
                    ((Activity) registrar.target).runOnUiThread(data);
                }
                dialog.dismiss();
                return;
            }
            default: {
                ChinaTermsImpl terms = (ChinaTermsImpl) this.payload;
                dialog.dismiss();
                UhmFwUtil.startNewDeviceActivity(terms.activity, true);
                return;
            }
        }
    }
}
