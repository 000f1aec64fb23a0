/*
 * Shows one text message in a dialog: the constructor stores the text, and onCreate inflates a
 * fixed layout and puts that text into its text view.
 */
package app.attic.notification;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

public final class MessageDialog extends Dialog {
    public final String message;

    public MessageDialog(Context context, String str) {
        super(context);
        this.message = str;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(1);
        setContentView(2131427424);
        ((TextView) findViewById(2131231569)).setText(this.message);
    }
}
