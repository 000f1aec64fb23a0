package f;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * The dialog library's AlertDialog under the short name, as B2.a_2 makes it.
 */
public class f_2 extends AlertDialog {

    public f_2(Context context) {
        super(context);
    }
}
