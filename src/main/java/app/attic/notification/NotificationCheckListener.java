/*
 * Handles a flip of a notification list row's switch and decides whether that row's TtsRequest is
 * enabled now or must first wait for permissions or finished setup. The item is read from the
 * adapter's items list by the holder's position. Turning off always applies at once. Turning on an
 * item whose tag TokenTask reports as enabled branches on which TtsUtils.tags entry the tag
 * matches. Turning on any other item goes through the setup check. Each applied change sets the
 * item's enabled flag, lets the dispatcher recount if there is one, and redraws the row through
 * updateItem.
 */
package app.attic.notification;

import android.content.Context;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import com.samsung.accessory.hearablemgr.Application;

import debug.DebugLog;
import app.analytics.AtticHelper;
import app.dispatch2.ActionDispatcher;
import app.log.DeviceUtils;
import app.notification3.TokenTask;
import app.notification3.TtsRequest;
import app.notification3.TtsUtils;
import attic.util.RoutineUtils;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

/**
 * holder is the row whose switch fired; adapter owns the items list, the dispatcher and the
 * pending fields written before a permission request or a trip to settings.
 */
public final class NotificationCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final AppViewHolder holder;
    public final NotificationAdapter adapter;

    public NotificationCheckListener(AppViewHolder appViewHolder, NotificationAdapter adapter2) {
        this.holder = appViewHolder;
        this.adapter = adapter2;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        AppViewHolder appViewHolder = this.holder;
        Intrinsics.checkNotNullParameter(appViewHolder, "this$0");
        NotificationAdapter adapter2 = this.adapter;
        Intrinsics.checkNotNullParameter(adapter2, "this$1");
        Context context = adapter2.context;
        // The position is read once, and every lookup below indexes that same row.
        int position = appViewHolder.getPosition();
        DebugLog.logWithPosition(position, "list clicked.", "Attic_NotificationListAdapter");
        TtsRequest ttsRequest;
        Throwable e;
        // A position outside items ends the handler with a printed stack trace; nothing is
        // reverted, so the switch keeps the state the user gave it.
        try {
            ArrayList items = adapter2.items;
            Intrinsics.checkNotNull(items);
            ttsRequest = (TtsRequest) items.get(position);
        } catch (IndexOutOfBoundsException e1) {
            e = e1;
            e.printStackTrace();
            return;
        }
        // updateItem and the pending state receive the holder's own holder field, not the row
        // holder itself.
        AppViewHolder appViewHolder2 = appViewHolder.holder;
        ActionDispatcher actionDispatcher = adapter2.dispatcher;
        boolean tagEnabled;
        try {
            // Turning off never needs permissions or setup, so the item is disabled, counted and
            // redrawn right away.
            if (!z) {
                Intrinsics.checkNotNull(ttsRequest);
                ttsRequest.enabled = z;
                if (actionDispatcher != null) {
                    actionDispatcher.updateTitleCount2(position);
                }
                adapter2.updateItem(position, appViewHolder2);
                return;
            }
            ArrayList items = adapter2.items;
            Intrinsics.checkNotNull(items);
            TtsRequest ttsRequest2 = (TtsRequest) items.get(position);
            // A null item gives a null tag to the check instead of throwing.
            tagEnabled = TokenTask.isTagEnabled(ttsRequest2 != null ? ttsRequest2.tag : null);
        } catch (IndexOutOfBoundsException e1) {
            e = e1;
            e.printStackTrace();
            return;
        }
        SwitchCompat switchCompat = appViewHolder.toggleSwitch;
        try {
            // Enabling an item may first need runtime permissions or finished setup, depending on its tag.
            if (tagEnabled) {
                ArrayList items = adapter2.items;
                Intrinsics.checkNotNull(items);
                TtsRequest ttsRequest4 = (TtsRequest) items.get(position);
                String str;
                if (ttsRequest4 != null) {
                    str = ttsRequest4.tag;
                } else {
                    str = null;
                }
                String[] tags = TtsUtils.tags;
                // tags[0] and tags[2] enable at once, the same as a tag matching no listed entry.
                if (Intrinsics.areEqual(str, tags[0])) {
                    Intrinsics.checkNotNull(ttsRequest);
                    ttsRequest.enabled = z;
                    if (actionDispatcher != null) {
                        actionDispatcher.updateTitleCount2(position);
                    }
                    adapter2.updateItem(position, appViewHolder2);
                    return;
                }
                // pendingPermissions is replaced with a fresh list on each pass, so entries from
                // an earlier request never carry over; it then becomes the array the checks use.
                if (Intrinsics.areEqual(str, tags[1])) {
                    (adapter2.pendingPermissions = new ArrayList<>()).add("android.permission.READ_PHONE_STATE");
                    adapter2.pendingPermissions.add("android.permission.READ_CONTACTS");
                    adapter2.pendingPermissions.add("android.permission.READ_CALL_LOG");
                    String[] strArr = new String[adapter2.pendingPermissions.size()];
                    int size = adapter2.pendingPermissions.size();
                    // Copies the list in insertion order, so strArr holds the three permissions at
                    // indexes 0 to 2.
                    for (int i = 0; i < size; i++) {
                        ((Object[]) strArr)[i] = adapter2.pendingPermissions.get(i);
                    }
                    // The stored flag defaults to true, so the first miss requests with true and
                    // stores false; a later miss falls to the next branch. Example: first tap
                    // without permissions takes this path, the flag becomes false, and the next
                    // tap without permissions requests with false.
                    if (!RoutineUtils.hasAllPermissions(context, strArr) && AtticHelper.getBooleanOr("request_permission_miss_call", true)) {
                        DeviceUtils.logDebugOrInfo("Attic_NotificationListAdapter", "Request sys dialog permission....................");
                        AtticHelper.putDeviceBoolean("request_permission_miss_call", Boolean.FALSE);
                        NotificationAdapter.requestPermissions(adapter2, position, true, strArr, appViewHolder.toggleSwitch, appViewHolder.holder);
                        return;
                    }
                    // Permissions still missing after the first prompt are requested again, with
                    // false this time.
                    if (!RoutineUtils.hasAllPermissions(context, strArr)) {
                        NotificationAdapter.requestPermissions(adapter2, position, false, strArr, appViewHolder.toggleSwitch, appViewHolder.holder);
                        return;
                    }
                    Intrinsics.checkNotNull(ttsRequest);
                    ttsRequest.enabled = z;
                    if (actionDispatcher != null) {
                        actionDispatcher.updateTitleCount2(position);
                    }
                    adapter2.updateItem(position, appViewHolder2);
                    // Only this branch also updates the last notification visible count.
                    Application.Companion.updateLastNotificationVisibleCount();
                    return;
                }
                if (Intrinsics.areEqual(str, tags[2])) {
                    Intrinsics.checkNotNull(ttsRequest);
                    ttsRequest.enabled = z;
                    if (actionDispatcher != null) {
                        actionDispatcher.updateTitleCount2(position);
                    }
                    adapter2.updateItem(position, appViewHolder2);
                    return;
                }
                // Same pattern as tags[1] with a single permission and its own stored flag.
                if (Intrinsics.areEqual(str, tags[3])) {
                    (adapter2.pendingPermissions = new ArrayList<>()).add("android.permission.READ_CALENDAR");
                    String[] strArr2 = new String[adapter2.pendingPermissions.size()];
                    int size = adapter2.pendingPermissions.size();
                    for (int i = 0; i < size; i++) {
                        ((Object[]) strArr2)[i] = adapter2.pendingPermissions.get(i);
                    }
                    // The check uses the adapter's hasCalendarPermission rather than
                    // hasAllPermissions on strArr2, though strArr2 is still what gets requested.
                    if (!adapter2.hasCalendarPermission() && AtticHelper.getBooleanOr("request_permission_calendar", true)) {
                        DeviceUtils.logDebugOrInfo("Attic_NotificationListAdapter", "Request sys dialog permission....................");
                        AtticHelper.putDeviceBoolean("request_permission_calendar", Boolean.FALSE);
                        NotificationAdapter.requestPermissions(adapter2, position, true, strArr2, appViewHolder.toggleSwitch, appViewHolder.holder);
                        return;
                    }
                    if (!adapter2.hasCalendarPermission()) {
                        NotificationAdapter.requestPermissions(adapter2, position, false, strArr2, appViewHolder.toggleSwitch, appViewHolder.holder);
                        return;
                    }
                    Intrinsics.checkNotNull(ttsRequest);
                    ttsRequest.enabled = z;
                    if (actionDispatcher != null) {
                        actionDispatcher.updateTitleCount2(position);
                    }
                    adapter2.updateItem(position, appViewHolder2);
                    return;
                }
                // tags[4] and tags[5] share one path that depends only on whether setup is done.
                if (Intrinsics.areEqual(str, tags[4]) ? true : Intrinsics.areEqual(str, tags[5])) {
                    // With setup unfinished the item's enabled flag is left untouched: both flags
                    // are stored true, and the position, switch and inner holder are saved on the
                    // adapter before settings are opened.
                    if (!TokenTask.isSetupDone()) {
                        Boolean value = Boolean.TRUE;
                        AtticHelper.putDeviceBoolean("request_permission_from_setting", value);
                        AtticHelper.putDeviceBoolean("request_permission_message", value);
                        adapter2.pendingPosition = position;
                        // A null switch or holder throws here, before anything is written to the
                        // adapter.
                        Intrinsics.checkNotNullParameter(switchCompat, "<set-?>");
                        adapter2.pendingSwitch = switchCompat;
                        Intrinsics.checkNotNullParameter(appViewHolder2, "<set-?>");
                        adapter2.pendingHolder = appViewHolder2;
                        adapter2.openSettingsForPermission();
                        return;
                    }
                    Intrinsics.checkNotNull(ttsRequest);
                    ttsRequest.enabled = z;
                    if (actionDispatcher != null) {
                        actionDispatcher.updateTitleCount2(position);
                    }
                    adapter2.updateItem(position, appViewHolder2);
                    return;
                }
                // Any tag matching none of the six entries enables directly.
                Intrinsics.checkNotNull(ttsRequest);
                ttsRequest.enabled = z;
                if (actionDispatcher != null) {
                    actionDispatcher.updateTitleCount2(position);
                }
                adapter2.updateItem(position, appViewHolder2);
                return;
            }
            // An item whose tag TokenTask does not report as enabled gets the same setup check as
            // tags[4] and tags[5].
            if (!TokenTask.isSetupDone()) {
                Boolean value = Boolean.TRUE;
                AtticHelper.putDeviceBoolean("request_permission_from_setting", value);
                AtticHelper.putDeviceBoolean("request_permission_message", value);
                adapter2.pendingPosition = position;
                Intrinsics.checkNotNullParameter(switchCompat, "<set-?>");
                adapter2.pendingSwitch = switchCompat;
                Intrinsics.checkNotNullParameter(appViewHolder2, "<set-?>");
                adapter2.pendingHolder = appViewHolder2;
                adapter2.openSettingsForPermission();
                return;
            }
            Intrinsics.checkNotNull(ttsRequest);
            ttsRequest.enabled = z;
            if (actionDispatcher != null) {
                actionDispatcher.updateTitleCount2(position);
            }
            adapter2.updateItem(position, appViewHolder2);
            return;
        } catch (IndexOutOfBoundsException e1) {
            e = e1;
        }
        e.printStackTrace();
    }
}
