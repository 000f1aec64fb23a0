/*
 * Holds what a dialog is built from. Callers set the public fields one by one after construction,
 * and only the context is fixed at creation.
 */
package alert;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/** What a dialog built by dialog.DialogBuilder shows: texts, content view, buttons. */
public class DialogParams {
    public final Context context;
    public CharSequence title;
    public CharSequence message;
    public View view;
    /**
     * Starts true, so a built dialog can be cancelled unless the caller turns this off.
     */
    public boolean cancelable = true;
    public DialogInterface.OnKeyListener keyListener;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;
    public CharSequence neutralButtonText;
    public DialogInterface.OnClickListener neutralButtonListener;

    public DialogParams(Context context) {
        this.context = context;
    }
}
