package app.dialog;

import android.content.DialogInterface;

import app.dialog.item.ActionItem;

/**
 * A dialog button; one made with a label alone is the dialog's negative button.
 */
public abstract class DialogButton extends ActionItem {

    public DialogButton(String text) {
        this(text, DialogInterface.BUTTON_NEGATIVE);
    }

    public DialogButton(String text, int id) {
        super(text, id);
    }
}
