/*
 * Feeds the permission dialog's list. Each row is inflated or reused, then filled from the
 * PermissionGroupItem at its position.
 */
package app.permission;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.samsung.accessory.hearablemgr.R;

import java.util.List;

/**
 * The list of the permission dialog: one row (icon, label) per permission group still missing.
 */
public final class PermissionListAdapter extends BaseAdapter {
    public Activity activity;
    /**
     * A raw list whose elements getView casts to PermissionGroupItem. This list and activity must
     * be set before the list view first asks for its count or rows.
     */
    public List items;

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already holds the icon and label views, so only their contents are
        // replaced below.
        View view = convertView != null ? convertView : activity.getLayoutInflater().inflate(R.layout.a08_permission_item, parent, false);
        PermissionGroupItem item = (PermissionGroupItem) items.get(position);
        ((ImageView) view.findViewById(R.id.a08_permission_icon)).setImageDrawable(item.icon);
        ((TextView) view.findViewById(R.id.a08_permission_label)).setText(item.label);
        return view;
    }
}
