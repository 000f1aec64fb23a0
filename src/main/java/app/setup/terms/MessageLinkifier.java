/*
 * When a dialog is shown, finds its standard message view and, if it is a TextView, turns on
 * auto-linking for all link kinds. If the message view is missing or is not a TextView, nothing
 * changes.
 */
package app.setup.terms;

import android.app.Dialog;
import android.content.DialogInterface;
import android.text.util.Linkify;
import android.view.View;
import android.widget.TextView;

public final class MessageLinkifier implements DialogInterface.OnShowListener {
    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        View viewFindViewById = ((Dialog) dialogInterface).findViewById(android.R.id.message);
        if (viewFindViewById instanceof TextView) {
            TextView textView = (TextView) viewFindViewById;
            if (textView != null) {
                // Web URLs, email addresses, phone numbers and map addresses.
                textView.setAutoLinkMask(Linkify.ALL);
                textView.setLinksClickable(true);
                // Setting the same text again makes the new auto-link mask apply to text that is
                // already displayed.
                textView.setText(textView.getText());
            }
        }
    }
}
