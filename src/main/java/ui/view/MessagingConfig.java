package ui.view;

/**
 * A dropdown popup of a settings row (kind 0): the popup window, its list and content view, the
 * anchor it opens from, its context, and the delegate that receives the chosen row.
 */
public class MessagingConfig {
    public final int kind;
    public Object context;
    public Object anchor;
    public Object contentView;
    public Object listView;
    public Object popupWindow;
    public Object delegate;

    public MessagingConfig(int kind) {
        this.kind = kind;
    }
}
