/*
 * Rebases a given Resources.Theme through a single static helper.
 */
package app.ui.tasks;

import android.content.res.Resources;

public abstract class ThemeRebaser {
    public static void rebaseTheme(Resources.Theme theme) {
        theme.rebase();
    }
}
