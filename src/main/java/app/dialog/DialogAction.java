package app.dialog;

/**
 * A dialog button (DialogButton) under the name the Wi-Fi settings button extends.
 */
public abstract class DialogAction extends DialogButton {

    public DialogAction(String text, int id) {
        super(text, id);
    }
}
