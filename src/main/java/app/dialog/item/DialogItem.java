package app.dialog.item;

/**
 * A button of a dialog: its label, which button it is (the dialog's button id, such as
 * DialogInterface.BUTTON_POSITIVE), and what a tap on it does.
 */
public abstract class DialogItem {
    public final String text;
    public final int id;

    public DialogItem(String text, int id) {
        this.text = text;
        this.id = id;
    }

    public abstract void perform();
}
