/*
 * Lists three filter choices, each tied to a string resource whose text toString returns through
 * the application instance.
 */
package app.attic.notification;

import com.samsung.accessory.hearablemgr.Application;

public enum NotificationFilter {
    Allowed(2131821162),
    Blocked(2131821161),
    All(2131821160);

    public final int labelResId;

    NotificationFilter(int i) {
        this.labelResId = i;
    }

    @Override
    public final String toString() {
        return Application.instance.getString(this.labelResId);
    }
}
