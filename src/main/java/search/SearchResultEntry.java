package search;

import android.net.Uri;

/**
 * One row the app gives the system finder: its id, icon, title, group label and the action that
 * opens it.
 */
public class SearchResultEntry {
    public final String id;
    public final Uri icon;
    public final String title;
    public final String subtitle;
    public final Object action;

    public SearchResultEntry(String id, Uri icon, String title, String subtitle, Object action) {
        this.id = id;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.action = action;
    }
}
