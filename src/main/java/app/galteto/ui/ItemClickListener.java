/*
 * Routes list item clicks by the type code fixed at construction, casting the untyped owner to the
 * class that type expects. Type 0 resolves a bonded device and either reports it as current or
 * launches the plugin for it. Type 1 sets the call-repeat preference, updates its label and closes
 * the popup. Any other type does nothing. The owner must match its type or the cast throws
 * ClassCastException on the first click.
 */
package app.galteto.ui;

import debug.DebugLog;

import app.accessory.auth.DeviceUtil;
import app.analytics.AtticHelper;
import app.broadcast.BroadcastSender;
import app.delegate.DelegateHolder;
import app.attic.notification.DetailPopupClickListener;
import app.noise.UhmFwUtil;
import app.notification3.TokenTask;
import app.util2.AppHelper;
import ui.view.MessagingConfig;
import device.BondedDeviceInfo;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.module.home.HomeActivity;
import com.samsung.accessory.hearablemgr.module.notification.NotificationDetailActivity;

/**
 * Type 0 is the drawer device list and type 1 the call-repeat popup (the drop-down list type, a
 * library copy nothing creates, is in ItemClickListenerUnjoined).
 */
public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final int type;
    public final Object owner;

    public ItemClickListener(int type, Object obj) {
        this.type = type;
        this.owner = obj;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        switch (this.type) {
            case 0:
                DebugLog.logWithValue(position, "onItemClick() : position=", "Attic_Drawer");
                AliasParser aliasParser = (AliasParser) this.owner;
                // The position indexes the adapter's items list directly, so it must lie within
                // that list.
                BondedDeviceInfo bondedDeviceInfo = (BondedDeviceInfo) aliasParser.deviceAdapter.items.get(position);
                String lastBtAddress = UhmFwUtil.getLastBtAddress();
                // A match with UhmFwUtil's last address tells the home activity that its current
                // device was chosen. Otherwise the plugin launch receives both addresses and the
                // model name.
                if (DeviceUtil.areEqual(bondedDeviceInfo.address, lastBtAddress)) {
                    AppHelper.sendEventWithDetails("1032", "250", null, null);
                    ((HomeActivity) ((MenuCallback) aliasParser.activity)).onCurrentDeviceSelected();
                } else {
                    AppHelper.sendEventWithDetails("1033", "250", null, null);
                    UhmFwUtil.handlePluginLaunch2(aliasParser.activity, lastBtAddress, bondedDeviceInfo.address, bondedDeviceInfo.modelName);
                }
                int iDeviceTypeFromName = UhmFwUtil.deviceTypeFromName(bondedDeviceInfo.deviceName);
                // The device type maps in reverse to the event detail: 0 gives "3", 1 gives "2", 2
                // gives "1", and anything else gives an empty string.
                AppHelper.sendEventWithDetails("DRAW0001", "250", null, iDeviceTypeFromName != 0 ? iDeviceTypeFromName != 1 ? iDeviceTypeFromName != 2 ? "" : "1" : "2" : "3");
                return;
            case 1:
                MessagingConfig messagingConfig = (MessagingConfig) this.owner;
                DelegateHolder delegateHolder = (DelegateHolder) messagingConfig.delegate;
                // With no delegate the click is ignored and the popup stays open.
                if (delegateHolder != null) {
                    DetailPopupClickListener detailPopupClickListener = (DetailPopupClickListener) delegateHolder.target;
                    // Position 0 turns call repeat on and position 1 turns it off. Any other
                    // position changes nothing and leaves the popup open.
                    if (position != 0) {
                        if (position == 1) {
                            // Events are sent only when TokenTask allows them for the
                            // notification's target package. The detail is that package with a
                            // suffix that differs between the off and on choices.
                            if (TokenTask.shouldLogEvent(detailPopupClickListener.activity.targetPackage)) {
                                NotificationDetailActivity notificationDetailActivity = detailPopupClickListener.activity;
                                AppHelper.sendEventWithDetails("6657", "670", null, BroadcastSender.concat(new StringBuilder(), notificationDetailActivity.targetPackage, ";a"));
                                AppHelper.setStatusString2("6660", "B");
                            }
                            // The label and the stored device preference are both set before the
                            // popup is dismissed, so they show the same choice.
                            detailPopupClickListener.activity.callRepeatText.setText(R.string.notification_call_repeat_off);
                            AtticHelper.putDeviceBoolean("preference_notification.call_repeat", Boolean.FALSE);
                            ((PopupWindow) messagingConfig.popupWindow).dismiss();
                        }
                    } else {
                        // Same gating as the off branch, with its own suffix and status value.
                        if (TokenTask.shouldLogEvent(detailPopupClickListener.activity.targetPackage)) {
                            NotificationDetailActivity notificationDetailActivity2 = detailPopupClickListener.activity;
                            AppHelper.sendEventWithDetails("6657", "670", null, BroadcastSender.concat(new StringBuilder(), notificationDetailActivity2.targetPackage, ";b"));
                            AppHelper.setStatusString2("6660", "A");
                        }
                        detailPopupClickListener.activity.callRepeatText.setText(R.string.notification_call_repeat_on);
                        AtticHelper.putDeviceBoolean("preference_notification.call_repeat", Boolean.TRUE);
                        ((PopupWindow) messagingConfig.popupWindow).dismiss();
                    }
                }
                return;
        }
    }
}
