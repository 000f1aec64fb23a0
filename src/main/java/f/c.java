package f;

import android.content.DialogInterface;

/**
 * The dialog library's AlertController.AlertParams under the short name: what a dialog builder
 * (B2.a_2) collects before it makes the dialog. d is the title, f the message, o the dismiss
 * listener, m whether back and outside touches cancel.
 */
public class c {
    public CharSequence d;
    public CharSequence f;
    public DialogInterface.OnDismissListener o;
    public boolean m = true;
}
