package app.permission;

import android.graphics.drawable.Drawable;

import java.util.Objects;

/**
 * One permission group of the permission dialog: its icon and label. Two permissions of the same
 * group give equal items, so the dialog lists each group once.
 */
public final class PermissionGroupItem {
    public Drawable icon;
    public String label;

    public PermissionGroupItem() {
    }

    public PermissionGroupItem(String label) {
        this.label = label;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PermissionGroupItem && Objects.equals(label, ((PermissionGroupItem) other).label);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(label);
    }
}
