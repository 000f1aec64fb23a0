/*
 * Declares two static int constants named for browser actions context-menu measures.
 */
package app.res.browser;

public abstract class BrowserActionsIds {
    public static final int browser_actions_context_menu_max_width = 2131099688;
    public static final int browser_actions_context_menu_min_padding = 2131099689;
}
