package applist;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** A dialog that shows one message while a list loads. */
public class LoadingDialog extends AlertDialog {
    public LoadingDialog(Context context, String message) {
        super(context);
        setMessage(message);
    }
}
