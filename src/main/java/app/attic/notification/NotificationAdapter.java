package app.attic.notification;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.accessory.hearablemgr.R;

import app.dispatch2.ActionDispatcher;
import app.notification3.TokenTask;
import app.notification3.TtsRequest;
import r0.A_2;
import r0.Y_2;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The app rows of the notification screens: each row shows an app with its switch. items is the
 * shown list (narrowed by DualFilter), allItems the list it was filtered from.
 */
public final class NotificationAdapter extends A_2 implements Filterable {
    public static final int REQUEST_CODE_PERMISSIONS = 1;

    public final Context context;
    public final ActionDispatcher dispatcher;
    public ArrayList<TtsRequest> items;
    public ArrayList<TtsRequest> allItems;
    public String currentQuery;

    /** The row whose switch waits for a permission or for notification access; -1 for none. */
    public int selectedPosition = -1;
    public int pendingPosition = -1;
    public SwitchCompat pendingSwitch;
    public AppViewHolder pendingHolder;
    /** The permissions asked for the pending row. */
    public ArrayList<String> permissions = new ArrayList<>();
    public ArrayList<String> pendingPermissions;
    public Dialog settingsDialog;
    public Dialog accessDialog;

    public NotificationAdapter(Context context, ArrayList<TtsRequest> items, ActionDispatcher dispatcher) {
        this.context = context;
        this.items = items;
        this.allItems = items;
        this.dispatcher = dispatcher;
    }

    @Override
    public int a() {
        return items == null ? 0 : items.size();
    }

    /** The number of rows shown. */
    public int p() {
        return a();
    }

    @Override
    public Y_2 g(RecyclerView parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification_app, parent, false);
        return new AppViewHolder(this, view);
    }

    @Override
    public void f(Y_2 y2, int position) {
        AppViewHolder holder = (AppViewHolder) y2;
        TtsRequest item = items.get(position);
        holder.titleView.setText(item.text);
        try {
            holder.iconView.setImageDrawable(context.getPackageManager().getApplicationIcon(item.tag));
        } catch (PackageManager.NameNotFoundException e) {
            holder.iconView.setImageDrawable(null);
        }
        showState(holder, item);
    }

    /** Sets the row's switch without running its listener, which is meant for the user's taps. */
    private void showState(AppViewHolder holder, TtsRequest item) {
        SwitchCompat toggle = holder.toggleSwitch;
        toggle.setOnCheckedChangeListener(null);
        toggle.setChecked(item.enabled);
        toggle.setOnCheckedChangeListener(new NotificationCheckListener(holder, this));
    }

    /** Stores the row's new state and shows it. */
    public void updateItem(int position, AppViewHolder holder) {
        TtsRequest item = items.get(position);
        TokenTask.setAppNotificationState(item.tag, item.enabled ? "on" : "off");
        showState(holder, item);
    }

    public int getTotalCount() {
        return a();
    }

    public int getCheckedCount() {
        int count = 0;
        for (int i = 0; i < a(); i++) {
            if ((items.get(i)).enabled) {
                count++;
            }
        }
        return count;
    }

    /** Rows the user may switch: all but the fixed entries (incoming and missed calls...). */
    public int getCheckableCount() {
        int count = 0;
        for (int i = 0; i < a(); i++) {
            if (!TokenTask.isTagEnabled((items.get(i)).tag)) {
                count++;
            }
        }
        return count;
    }

    public boolean hasCalendarPermission() {
        return ContextCompat.checkSelfPermission(context, "android.permission.READ_CALENDAR") == PackageManager.PERMISSION_GRANTED;
    }

    public SwitchCompat getSwitch() {
        return pendingSwitch;
    }

    public SwitchCompat getAccessSwitch() {
        return pendingSwitch;
    }

    /** The payload the pending row is refreshed with. */
    public Object getSelectedValue() {
        return pendingHolder;
    }

    /**
     * Keeps the row pending, then asks for the permissions: the system dialog the first time
     * (askSystem), else a dialog that leads to the app's settings page.
     */
    public static void requestPermissions(NotificationAdapter adapter, int position, boolean askSystem, String[] requested, SwitchCompat toggle, AppViewHolder holder) {
        adapter.selectedPosition = position;
        adapter.pendingPosition = position;
        adapter.pendingSwitch = toggle;
        adapter.pendingHolder = holder;
        adapter.permissions = new ArrayList<>(Arrays.asList(requested));
        if (askSystem) {
            ActivityCompat.requestPermissions((Activity) adapter.context, requested, REQUEST_CODE_PERMISSIONS);
            return;
        }
        ActionDispatcher listener = new ActionDispatcher(7, adapter);
        adapter.settingsDialog = new AlertDialog.Builder(adapter.context)
                .setTitle(R.string.permission_request)
                .setMessage(R.string.notification_permission_settings_message)
                .setPositiveButton(R.string.open, (dialog, which) -> listener.openAppSettings())
                .setNegativeButton(R.string.common_cancel, (dialog, which) -> listener.clearPendingRequest())
                .show();
    }

    /** Asks for notification access, which the pending row needs before it can be turned on. */
    public void openSettingsForPermission() {
        Log.i("Attic_NotificationListAdapter", "showAllowNotificationAccessDialog()");
        selectedPosition = pendingPosition;
        if (accessDialog != null && accessDialog.isShowing()) {
            accessDialog.cancel();
        }
        String feature = context.getString(R.string.cnotification_qs_tile_extended);
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.ALLOW_STRING2, feature))
                .setMessage(context.getString(R.string.go_to_notificationaccess_setting_view, feature))
                .setPositiveButton(R.string.open, new AccessDialogClickListener(this, 0))
                .setNegativeButton(R.string.common_cancel, new AccessDialogClickListener(this, 1))
                .create();
        dialog.setOnDismissListener(new NotificationDismissListener(1, this));
        accessDialog = dialog;
        dialog.show();
    }

    @Override
    public Filter getFilter() {
        return new DualFilter(this);
    }
}
