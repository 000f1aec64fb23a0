package app.dialog;

import app.dialog.item.DialogItem;

/**
 * A dialog button whose tap runs onClick().
 */
public abstract class DialogAction extends DialogItem {

    public DialogAction(String text, int id) {
        super(text, id);
    }

    public abstract void onClick();

    @Override
    public void perform() {
        onClick();
    }
}
