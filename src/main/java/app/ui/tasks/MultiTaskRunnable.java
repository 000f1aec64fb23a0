/*
 * Dispatches on taskId to one of seven unrelated jobs, each reading target and argument as its own
 * pair of types: swapping the calibration request on the gyro calibration screen, refreshing
 * widgets, loading a profile image with Glide, reacting to core-service and Bluetooth broadcasts,
 * and highlighting a search result on the home screen. All three fields are final, so the object
 * can be built on one thread and posted to another before run() executes. The broadcast cases
 * share one pattern: they turn the action string into a small index, then act on the receiver's
 * CoreServiceController, which holds the connection state, the registered receiver and the
 * context. Cases 8 and 9 also read Application.bluetoothManager and compare devices against the
 * last stored Bluetooth address from UhmFwUtil.
 */
package app.ui.tasks;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.service.CoreServiceController;
import com.samsung.accessory.hearablemgr.core.service.CoreServiceReceiver;
import com.samsung.accessory.hearablemgr.module.home.HomeActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.GyroCalibrationActivity;
import com.samsung.accessory.hearablemgr.module.settings.SettingsActivity;

import account.profile.AtticLog;
import account.profile.StringPair;
import app.accessory.auth.AddressFormatter;
import app.accessory.auth.DeviceUtil;
import app.accessory.auth.ErrorLogger;
import app.callback.ActionReceiver;
import debug.DebugLog;
import app.devicedb.DbHelper;
import app.renmezo.RenmeZoDeviceManager;
import app.log.DeviceUtils;
import app.noise.UhmFwUtil;
import app.request.BaseRequest;
import app.util.Preconditions;
import app.search.SearchUtil;
import app.widget.WidgetManager;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

/**
 * Runs one of several small tasks picked by taskId. The meaning of target and argument depends on
 * that id, and each case casts them to its own types, so a wrong pair throws ClassCastException.
 * Any other id does nothing.
 */
public final class MultiTaskRunnable implements Runnable {
    /**
     * Known ids are 1, 2, 4 and 8 to 11; each case in run() states which target and argument types
     * it expects.
     */
    public final int taskId;
    /**
     * Receiver of the work: an activity, a CoreServiceReceiver, an ActionReceiver wrapping a
     * WidgetManager, or a StringPair whose second element is an image URL, depending on taskId.
     */
    public final Object target;
    /**
     * Extra input for the task: a BaseRequest, a Context, an ImageView or an Intent, depending on
     * taskId.
     */
    public final Object argument;

    /**
     * Argument order is target, id, argument, unlike ViewHideRunnable whose constructor takes the
     * int value first; nothing is cast or checked until run().
     */
    public MultiTaskRunnable(Object target, int taskId, Object argument) {
        this.taskId = taskId;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            // Task 1: target is a GyroCalibrationActivity and argument the BaseRequest that
            // replaces its calibrationHelper.
            case 1: {
                GyroCalibrationActivity activity = (GyroCalibrationActivity) this.target;
                BaseRequest previous = activity.calibrationHelper;
                // The old helper gets onResume() before the field is overwritten, because after
                // the assignment the activity no longer refers to it; on the first run the field
                // is null and the call is skipped.
                if (previous != null) {
                    previous.onResume();
                }

                // prepare() is called through the field, so the new request must be stored first;
                // a null argument makes prepare() throw NullPointerException.
                activity.calibrationHelper = (BaseRequest) this.argument;
                activity.calibrationHelper.prepare();
                break;
            }
            // Task 2: target is an ActionReceiver whose target field holds the WidgetManager;
            // argument is the Context used for the static widget refresh.
            case 2: {
                WidgetManager widgetManager = (WidgetManager) ((ActionReceiver) this.target).target;
                // The instance update is requested with 0 before the static refresh in
                // app.log.WidgetManager, which is a different class from the instance's type.
                widgetManager.scheduleDeviceUpdate(0);
                app.log.WidgetManager.updateAllWidgets((Context) this.argument);
                break;
            }
            // Task 4: target is a StringPair whose second element is the image URL, and argument
            // is the ImageView to fill.
            case 4: {
                int settingsMode = SettingsActivity.DEFAULT_MODE;
                StringPair profile = (StringPair) this.target;
                String imageUrl = profile.second;
                AtticLog.info("SaUiUtils", "Glide-setProfileImage");
                Application application = Application.instance;
                // The load is tied to the application instance, so it must already be set when
                // this runs, and it is started on the view, so this task runs on the main thread.
                Preconditions.checkNotNull(application, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                ImageView imageView = (ImageView) this.argument;
                // Passing the application rather than an activity ties the request to the
                // application-wide lifecycle, so it is not cancelled when a single screen stops;
                // the image loads asynchronously and cross-fades into the view once it arrives.
                Glide.with(application).load(imageUrl).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
                break;
            }
            // Task 8: target is a CoreServiceReceiver and argument the Intent it received,
            // carrying one of three Bluetooth manager lifecycle actions.
            case 8: {
                CoreServiceReceiver receiver = (CoreServiceReceiver) this.target;
                // getClass() only forces an early NullPointerException when the value is null; the
                // same idiom recurs below for action strings and controllers.
                receiver.getClass();
                String action = ((Intent) this.argument).getAction();
                action.getClass();
                // -1 means no known action, which reaches the default branch of the second switch
                // and does nothing.
                byte actionIndex = -1;
                // Switching on hashCode narrows the action to one candidate string and equals()
                // confirms it, so an unrelated action with a colliding hash still leaves the index
                // at -1.
                switch (action.hashCode()) {
                    case -1156043973:
                        if (action.equals("com.samsung.accessory.atticmgr.ACTION_BLUETOOTH_LE_AUDIO_STATIC_READY")) {
                            actionIndex = 0;
                        }
                        break;
                    case 107150431:
                        if (action.equals("com.samsung.accessory.hearablemgr.core.bluetooth.BluetoothManager.ACTION_STOPPED")) {
                            actionIndex = 1;
                        }
                        break;
                    case 1442301109:
                        if (action.equals("com.samsung.accessory.hearablemgr.core.bluetooth.BluetoothManager.ACTION_READY")) {
                            actionIndex = 2;
                        }
                        break;
                }

                // All three branches below act on this controller, reading its connection,
                // receiver and context fields.
                CoreServiceController controller = receiver.service;
                switch (actionIndex) {
                    case 0:
                        DeviceUtils.logDebugOrInfo("Attic_CoreService", "BluetoothRenmeZoStatic.ACTION_BLUETOOTH_LE_AUDIO_STATIC_READY");
                        controller.getClass();
                        DeviceUtils.logDebugOrInfo("Attic_CoreService", "onBluetoothRenmeZoStaticReady()");
                        // The device comes from the last stored Bluetooth address; a null result
                        // skips the connect entirely.
                        BluetoothDevice device = AddressFormatter.getDevice(UhmFwUtil.getLastBtAddress());
                        // Connects only if ErrorLogger.isEnabled() holds, at least one of the
                        // A2DP, headset or integrated states equals 2 (the value task 9 treats as
                        // connected), and the controller's connection reports 0, so connect() is
                        // not called while the connection is in any other state.
                        if (device != null && ErrorLogger.isEnabled() && (Application.bluetoothManager.getA2dpState(device) == 2 || Application.bluetoothManager.getHeadsetState(device) == 2 || RenmeZoDeviceManager.getIntegratedState(device) == 2) && controller.connection.getState() == 0) {
                            controller.connect(device);
                        }
                        break;
                    case 1:
                        DeviceUtils.logDebugOrInfo("Attic_CoreService", "BluetoothManager.ACTION_STOPPED");
                        controller.getClass();
                        DeviceUtils.logDebugOrInfo("Attic_CoreService", "onBluetoothManagerStop()");
                        // The controller's broadcast receiver is unregistered first; the SPP link
                        // is then closed only if the connection state is non-zero.
                        CoreServiceReceiver registeredReceiver = controller.receiver;
                        ErrorLogger.unregisterReceiver(controller.context, registeredReceiver);
                        if (controller.connection.getState() != 0) {
                            DeviceUtils.logDebugOrInfo("Attic_CoreService", "Disconnect SPP by onBluetoothManagerStop() : " + AddressFormatter.formatAddress(controller.connection.device));
                            controller.disconnectSpp();
                        }
                        break;
                    case 2:
                        DeviceUtils.logDebugOrInfo("Attic_CoreService", "BluetoothManager.ACTION_READY");
                        // Unlike the other two branches, all ready handling is left to the
                        // controller.
                        controller.onBluetoothManagerReady();
                        break;
                    default:
                        break;
                }
                break;
            }
            // Task 9: target is a CoreServiceReceiver and argument a CONNECTION_STATE_CHANGED
            // Intent for the headset profile, the A2DP profile or the integrated RenmeZo device.
            case 9: {
                CoreServiceController controller = ((CoreServiceReceiver) this.target).service;
                controller.getClass();
                // Broadcasts that arrive before the Bluetooth manager is ready are logged and
                // dropped, not queued for later.
                if (!Application.bluetoothManager.isReady()) {
                    Log.w("Attic_CoreService", "onReceive() : BluetoothManager().isReady() == false");
                } else {
                    Intent intent = (Intent) this.argument;
                    byte actionIndex = -1;
                    String action = intent.getAction();
                    action.getClass();
                    switch (action.hashCode()) {
                        case 545516589:
                            if (action.equals("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED")) {
                                actionIndex = 0;
                            }
                            break;
                        case 1244161670:
                            if (action.equals("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED")) {
                                actionIndex = 1;
                            }
                            break;
                        case 1996586265:
                            if (action.equals("com.samsung.accessory.atticmgr.BluetoothRenmeZoDevice.ACTION_CONNECTION_STATE_CHANGED")) {
                                actionIndex = 2;
                            }
                    }

                    BluetoothDevice device;
                    StringBuilder builder;
                    int state;
                    // Stays null if getName() throws, and that null is what appendDetail then
                    // receives.
                    String deviceName = null;
                    // Each branch reads the device and new state, logs them with a masked address,
                    // keeps only devices passing the Buds+ name check, then acts on the Android
                    // profile state: 0 (disconnected) calls handleDisconnected unless the
                    // controller is busy, 1 (connecting) calls connectRenmeZo for the last stored
                    // address when getRenmeZoState() is 0, and 2 (connected) may connect the
                    // controller and then sends a per-profile broadcast.
                    switch (actionIndex) {
                        case 0:
                            device = (BluetoothDevice) intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
                            // -1 is the fallback for a missing extra; it matches no case in the
                            // state switch, so only the log line is written.
                            state = intent.getIntExtra("android.bluetooth.profile.extra.STATE", -1);
                            int previousHeadsetState = intent.getIntExtra("android.bluetooth.profile.extra.PREVIOUS_STATE", -1);
                            builder = new StringBuilder("BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED : ");
                            builder = builder.append(AddressFormatter.maskAddress(device.getAddress())).append(" ");

                            // getName() can throw, for example a SecurityException when the
                            // Bluetooth connect permission is missing on newer Android; the
                            // failure is logged and the state log line is still written.
                            try {
                                deviceName = device.getName();
                            } catch (Throwable e) {
                                ErrorLogger.logThrowable(e);
                            }

                            DeviceUtils.logDebugOrInfo("Attic_CoreService", DebugLog.appendDetail(builder, deviceName, "Attic_CoreService", "BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED : ").append(AddressFormatter.stateName(state)).append(" (from ").append(AddressFormatter.stateName(previousHeadsetState)).append(")").toString());
                            // Devices failing the name check are logged and ignored, so other
                            // headsets never reach the controller.
                            if (!DbHelper.matchesBudsPlusName(device)) {
                                DeviceUtils.logDebugOrInfo("Attic_CoreService", "galaxy buds+ name is not match");
                                break;
                            }

                            switch (state) {
                                case 0:
                                    // A disconnect is ignored while the controller reports busy.
                                    if (!controller.isBusy()) {
                                        controller.handleDisconnected(device);
                                    }
                                    break;
                                case 1:
                                    DeviceUtils.logDebugOrInfo("Attic_CoreService", "onHeadsetConnecting() : " + AddressFormatter.maskAddress(device.getAddress()));
                                    // Only a device whose address matches the last stored one
                                    // starts connectRenmeZo, and only when getRenmeZoState() is 0;
                                    // the second argument 1 is passed as is.
                                    if (DeviceUtil.matchesAddress(device.getAddress(), UhmFwUtil.getLastBtAddress()) && controller.getRenmeZoState() == 0) {
                                        controller.connectRenmeZo(device, 1);
                                    }
                                // After the connecting branch, control falls into default, which
                                // only breaks.
                                default:
                                    break;
                                case 2:
                                    DeviceUtils.logDebugOrInfo("Attic_CoreService", "onHeadsetConnected() : " + AddressFormatter.maskAddress(device.getAddress()));
                                    // Same guard as task 8: ErrorLogger.isEnabled(), a match with
                                    // the last stored address, and connection state 0 must all
                                    // hold before connect().
                                    if (ErrorLogger.isEnabled() && DeviceUtil.matchesAddress(device.getAddress(), UhmFwUtil.getLastBtAddress()) && controller.connection.getState() == 0) {
                                        controller.connect(device);
                                    }

                                    // The connected broadcast is sent whether or not connect()
                                    // ran, so listeners hear every connected transition of a
                                    // matching device.
                                    controller.sendBroadcastIntent(new Intent("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_ON_HEADSET_CONNECTED"));
                            }
                            break;
                        // Mirrors the headset branch step for step; only the log text and the
                        // broadcast action differ.
                        case 1:
                            device = (BluetoothDevice) intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
                            state = intent.getIntExtra("android.bluetooth.profile.extra.STATE", -1);
                            int previousA2dpState = intent.getIntExtra("android.bluetooth.profile.extra.PREVIOUS_STATE", -1);
                            builder = new StringBuilder("BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED : ");
                            builder = builder.append(AddressFormatter.maskAddress(device.getAddress())).append(" ");

                            try {
                                deviceName = device.getName();
                            } catch (Throwable e) {
                                ErrorLogger.logThrowable(e);
                            }

                            DeviceUtils.logDebugOrInfo("Attic_CoreService", DebugLog.appendDetail(builder, deviceName, "Attic_CoreService", "BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED : ").append(AddressFormatter.stateName(state)).append(" (from ").append(AddressFormatter.stateName(previousA2dpState)).append(")").toString());
                            if (!DbHelper.matchesBudsPlusName(device)) {
                                DeviceUtils.logDebugOrInfo("Attic_CoreService", "galaxy buds+ name is not match");
                                break;
                            }

                            switch (state) {
                                case 0:
                                    if (!controller.isBusy()) {
                                        controller.handleDisconnected(device);
                                    }
                                    break;
                                case 1:
                                    DeviceUtils.logDebugOrInfo("Attic_CoreService", "onA2dpConnecting() : " + AddressFormatter.maskAddress(device.getAddress()));
                                    if (DeviceUtil.matchesAddress(device.getAddress(), UhmFwUtil.getLastBtAddress()) && controller.getRenmeZoState() == 0) {
                                        controller.connectRenmeZo(device, 1);
                                    }
                                default:
                                    break;
                                case 2:
                                    DeviceUtils.logDebugOrInfo("Attic_CoreService", "onA2dpConnected() : " + AddressFormatter.maskAddress(device.getAddress()));
                                    if (ErrorLogger.isEnabled() && DeviceUtil.matchesAddress(device.getAddress(), UhmFwUtil.getLastBtAddress()) && controller.connection.getState() == 0) {
                                        controller.connect(device);
                                    }

                                    controller.sendBroadcastIntent(new Intent("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_ON_A2DP_CONNECTED"));
                            }
                            break;
                        // Unlike the other two branches, this one reads no previous state, so its
                        // log line shows only the new state.
                        case 2:
                            device = (BluetoothDevice) intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
                            state = intent.getIntExtra("android.bluetooth.profile.extra.STATE", -1);
                            StringBuilder renmeZoBuilder = new StringBuilder("BluetoothRenmeZoDevice.ACTION_CONNECTION_STATE_CHANGED : ");
                            builder = renmeZoBuilder.append(AddressFormatter.maskAddress(device.getAddress())).append(" ");

                            try {
                                deviceName = device.getName();
                            } catch (Throwable e) {
                                ErrorLogger.logThrowable(e);
                            }

                            DeviceUtils.logDebugOrInfo("Attic_CoreService", DebugLog.appendDetail(builder, deviceName, "Attic_CoreService", "BluetoothRenmeZoDevice.ACTION_CONNECTION_STATE_CHANGED : ").append(AddressFormatter.stateName(state)).toString());
                            if (!DbHelper.matchesBudsPlusName(device)) {
                                DeviceUtils.logDebugOrInfo("Attic_CoreService", "galaxy buds+ name is not match");
                                break;
                            }

                            switch (state) {
                                case 0:
                                    if (!controller.isBusy()) {
                                        controller.handleDisconnected(device);
                                    }
                                    break;
                                case 1:
                                    DeviceUtils.logDebugOrInfo("Attic_CoreService", "onRenmeZoConnecting() : " + AddressFormatter.maskAddress(device.getAddress()));
                                    if (DeviceUtil.matchesAddress(device.getAddress(), UhmFwUtil.getLastBtAddress()) && controller.getRenmeZoState() == 0) {
                                        controller.connectRenmeZo(device, 1);
                                    }
                                default:
                                    break;
                                case 2:
                                    DeviceUtils.logDebugOrInfo("Attic_CoreService", "onRenmeZoConnected() : " + AddressFormatter.maskAddress(device.getAddress()));
                                    if (ErrorLogger.isEnabled() && DeviceUtil.matchesAddress(device.getAddress(), UhmFwUtil.getLastBtAddress()) && controller.connection.getState() == 0) {
                                        controller.connect(device);
                                    }

                                    // This branch sends the LE audio connected action instead of a
                                    // headset or A2DP one.
                                    controller.sendBroadcastIntent(new Intent("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_ON_LE_AUDIO_CONNECTED"));
                            }
                    }
                }
                break;
            }
            // Task 10: target is a CoreServiceReceiver and argument an Intent; only the headset
            // AUDIO_STATE_CHANGED action is acted on, and any other action is ignored.
            case 10: {
                CoreServiceReceiver receiver = (CoreServiceReceiver) this.target;
                receiver.getClass();
                Intent intent = (Intent) this.argument;
                String action = intent.getAction();
                action.getClass();
                if (action.equals("android.bluetooth.headset.profile.action.AUDIO_STATE_CHANGED")) {
                    // A missing extra reads as 0, which is neither value tested below, so no
                    // broadcast is sent.
                    int currentState = intent.getIntExtra("android.bluetooth.profile.extra.STATE", 0);
                    DebugLog.logState(currentState, "ACTION_AUDIO_STATE_CHANGED  currentState : ", "Attic_CoreService");
                    // 10 and 12 are BluetoothHeadset's audio-disconnected and audio-connected
                    // values; the connecting value 11 is logged but not forwarded, so listeners
                    // see only settled SCO changes.
                    if (currentState == 10 || currentState == 12) {
                        Intent scoIntent = new Intent("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_SCO_STATE_UPDATED");
                        receiver.service.sendBroadcastIntent(scoIntent);
                    }
                }
                break;
            }
            // Task 11: target is the HomeActivity and argument the Intent handed to
            // SearchUtil.highlightClickedView.
            case 11: {
                int homeState = HomeActivity.DEFAULT_STATE;
                HomeActivity activity = (HomeActivity) this.target;
                activity.getClass();
                Intent intent = (Intent) this.argument;
                SearchUtil.highlightClickedView(activity, intent);
                break;
            }
        }
    }
}
