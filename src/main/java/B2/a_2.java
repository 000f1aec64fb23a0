package B2;

import android.content.Context;
import android.content.DialogInterface;

import f.c;
import f.f_2;

/**
 * The dialog library's AlertDialog.Builder under the short name. j holds the collected values
 * (an f.c); j() and k() set the positive button from a string id or text, f() and g() the
 * negative one; b() makes the dialog and n() makes and shows it.
 */
public class a_2 {
    public final Object j = new c();
    private final Context context;
    private CharSequence positiveText;
    private DialogInterface.OnClickListener positiveListener;
    private CharSequence negativeText;
    private DialogInterface.OnClickListener negativeListener;

    public a_2(Context context) {
        this.context = context;
    }

    public a_2 j(int textId, DialogInterface.OnClickListener listener) {
        return k(context.getText(textId), listener);
    }

    public a_2 k(CharSequence text, DialogInterface.OnClickListener listener) {
        positiveText = text;
        positiveListener = listener;
        return this;
    }

    public a_2 f(int textId, DialogInterface.OnClickListener listener) {
        return g(context.getText(textId), listener);
    }

    public a_2 g(CharSequence text, DialogInterface.OnClickListener listener) {
        negativeText = text;
        negativeListener = listener;
        return this;
    }

    public f_2 b() {
        c params = (c) j;
        f_2 dialog = new f_2(context);
        if (params.d != null) {
            dialog.setTitle(params.d);
        }
        if (params.f != null) {
            dialog.setMessage(params.f);
        }
        if (positiveText != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveText, positiveListener);
        }
        if (negativeText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeText, negativeListener);
        }
        dialog.setCancelable(params.m);
        dialog.setCanceledOnTouchOutside(params.m);
        dialog.setOnDismissListener(params.o);
        return dialog;
    }

    public f_2 n() {
        f_2 dialog = b();
        dialog.show();
        return dialog;
    }
}
