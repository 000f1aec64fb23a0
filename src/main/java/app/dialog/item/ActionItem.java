package app.dialog.item;

/**
 * A dialog button whose tap runs onClick().
 */
public abstract class ActionItem extends DialogItem {

    public ActionItem(String text, int id) {
        super(text, id);
    }

    public abstract void onClick();

    @Override
    public void perform() {
        onClick();
    }
}
