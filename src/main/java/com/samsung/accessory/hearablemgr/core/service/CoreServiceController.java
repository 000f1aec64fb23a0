package com.samsung.accessory.hearablemgr.core.service;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.samsung.accessory.hearablemgr.Application;

import app.accessory.auth.ErrorLogger;
import app.accessory.auth.FotaRequestSender;
import app.command.message.AppInfoMessage;
import app.command.message.ExtendedStatusMsg;
import app.command.message.LogModeMessage;
import app.command.message.Message2;
import app.command.message.SettingsMessage;
import app.command.message.SkuResponse;
import app.dispatch2.ActionDispatcher;
import app.device.DeviceInfoHolder;
import app.device.DeviceState;

import java.util.ArrayList;

/**
 * The core service controller: holds the link to the earbuds (an SppConnectionManager), what
 * they reported (device state and info), and sends them messages. It tells the rest of the app
 * through the CoreService.ACTION_* broadcasts and the message callbacks registered with it.
 */
public class CoreServiceController {

    public static final String TAG = "Attic_CoreService";
    public static final String ACTION_PREFIX = "com.samsung.accessory.hearablemgr.core.service.CoreService.";
    public static final String ACTION_DEVICE_CONNECTING = ACTION_PREFIX + "ACTION_DEVICE_CONNECTING";
    public static final String ACTION_DEVICE_CONNECTED = ACTION_PREFIX + "ACTION_DEVICE_CONNECTED";
    public static final String ACTION_DEVICE_DISCONNECTING = ACTION_PREFIX + "ACTION_DEVICE_DISCONNECTING";
    public static final String ACTION_DEVICE_DISCONNECTED = ACTION_PREFIX + "ACTION_DEVICE_DISCONNECTED";

    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** The timeouts of the answers awaited from the earbuds, armed and cancelled per message id. */
    public final FotaRequestSender responseTracker = new FotaRequestSender(new CallbackHandler(1, this));
    public final DeviceState deviceState = new DeviceState();
    public final DeviceInfoHolder deviceInfo = new DeviceInfoHolder(deviceState);
    public final CoreServiceMessageHandler messageHandler = new CoreServiceMessageHandler(this);
    public final SppConnectionManager connection = new SppConnectionManager(messageHandler);
    public final MultiServiceHolder primaryServiceHolder = new MultiServiceHolder(0, null);
    public final MultiServiceHolder secondaryServiceHolder = new MultiServiceHolder(0, null);

    /** The device of the link, the last one connected. */
    public BluetoothDevice device;
    public boolean connected;
    /** Set once the earbuds' extended status has arrived on the current link. */
    public boolean extendedStatusReady;
    public boolean ready;
    public boolean initialDataReceived;
    public boolean listeningEnabled;

    /** Told of every message the earbuds send: the CoreServiceCallbacks registered. */
    public final ArrayList messageHandlers = new ArrayList();
    /** Reads the earbuds' logs (the verification screen, issue tracker and SM log requests). */
    public final DeviceLogManager deviceLogManager;

    /** The core model: handles the messages that change the device state (ActionDispatcher.handleMessage). */
    public final ActionDispatcher model = new ActionDispatcher(0, this);
    /** The Bluetooth manager's ready and stopped broadcasts. */
    public final CoreServiceReceiver managerReceiver = new CoreServiceReceiver(this, 0);
    /** The headset, A2DP and LE audio connection changes, registered once the manager is ready, unregistered when it stops. */
    public final CoreServiceReceiver receiver = new CoreServiceReceiver(this, 1);
    /** The LE audio (RenmeZo) connect of the link: 0 none, else the state asked for. */
    public int renmeZoState;
    /** What the parts below start with (the spatial audio engine's settings). */
    public final CoreServiceConfig config = new CoreServiceConfig(deviceState);
    /** The firmware update run over the link (in progress, background update). */
    public final FotaController fotaSession;
    /** The head-tracking sensor of spatial audio, fed by the earbuds' head-tracking messages. */
    public final SpatialSensorManager spatialSensorManager;

    public CoreServiceController(Context context) {
        this.context = context;
        deviceLogManager = new DeviceLogManager(this);
        messageHandlers.add(new AmbientSoundDuringCallsReceiver());
        ErrorLogger.registerReceiver(context, managerReceiver, 2);
        fotaSession = FotaManager.createInstance(this, context);
        spatialSensorManager = new SpatialSensorManager(context, this, connection);
    }

    /** The Bluetooth manager bound its profiles: follow their changes and connect the last device. */
    public void onBluetoothManagerReady() {
        Log.i(TAG, "onBluetoothManagerReady()");
        ErrorLogger.registerReceiver(context, receiver, 2);
        handler.post(new CoreServiceTask(this, 0));
    }

    public int getRenmeZoState() {
        return renmeZoState;
    }

    /** Connects the link to a device whose LE audio is coming up. */
    public void connectRenmeZo(BluetoothDevice device, int state) {
        renmeZoState = state;
        connect(device);
    }

    /** The earbuds' log session is open (their answer to the open request has come). */
    public boolean isLogSessionOpen() {
        return deviceLogManager.sessionState == 1;
    }

    /** Whether a background firmware check can run now: it needs the earbuds connected. */
    public boolean checkBackgroundFota() {
        boolean connected = isConnected();
        Log.i(TAG, "checkBackgroundFota() : connected=" + connected);
        return connected;
    }

    public boolean isConnected() {
        return connection.getState() == 2;
    }

    public boolean isReady() {
        return ready;
    }

    public int getConnectionState() {
        return connection.getState();
    }

    /** Connected to the device the app was last started for. */
    public boolean isTargetConnected() {
        String last = Application.setupState.getLastAddress();
        return isConnected() && device != null && device.getAddress().equalsIgnoreCase(last);
    }

    public boolean checkCoreService() {
        return Application.serviceFlag;
    }

    /** A connect or a disconnect is under way. */
    public boolean isBusy() {
        int state = connection.getState();
        return state == 1 || state == 3;
    }

    public boolean hasDeviceInfo() {
        return deviceInfo.address != null;
    }

    public BluetoothDevice getConnectedDevice() {
        return isConnected() ? device : null;
    }

    public void connect(BluetoothDevice device) {
        Log.i(TAG, "connect() : " + device);
        this.device = device;
        connection.connect(device);
    }

    public void connectSpp(BluetoothDevice device) {
        connect(device);
    }

    /** Connects to the last device, when there is one. */
    public void connect() {
        BluetoothDevice last = getLastDevice();
        if (last == null) {
            Log.e(TAG, "connect() : no last device");
            return;
        }
        connect(last);
    }

    public void connectDirectly() {
        connect();
    }

    /** Connects the last device again when the link is down and the setup wizard is done. */
    public void checkConnection() {
        BluetoothDevice last = getLastDevice();
        if (shouldReconnect(this, last)) {
            connect(last);
        }
    }

    public static boolean shouldReconnect(CoreServiceController controller, BluetoothDevice device) {
        return device != null && Application.setupState.isFinished() && controller.connection.getState() == 0;
    }

    public void disconnect() {
        Log.i(TAG, "disconnect()");
        connection.disconnect();
    }

    public void disconnectSpp() {
        disconnect();
    }

    public void onDisconnect() {
        disconnect();
    }

    /** A profile of a device went down: the link to it goes too. */
    public void handleDisconnected(BluetoothDevice device) {
        if (device != null && this.device != null && device.getAddress().equals(this.device.getAddress()) && connection.getState() != 0) {
            disconnect();
        }
    }

    public BluetoothDevice getLastDevice() {
        String address = Application.setupState.getLastAddress();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (address == null || adapter == null || !BluetoothAdapter.checkBluetoothAddress(address.toUpperCase())) {
            return null;
        }
        return adapter.getRemoteDevice(address.toUpperCase());
    }

    public void sendBroadcastIntent(Intent intent) {
        context.sendBroadcast(intent);
    }

    /** A message for the earbuds that encodes itself into a frame (Message2). */
    public interface Sendable {
        byte[] encode();
    }

    /** Sends a message to the earbuds; false when there is no link. */
    /** Asks the earbuds for the SKUs, log mode and app info; each is asked again once if its answer is late. */
    public void requestDeviceData() {
        for (Message2 request : new Message2[] {new SkuResponse(), new LogModeMessage(), new AppInfoMessage()}) {
            if (sendMessage(request)) {
                responseTracker.schedule(request.type2, 3000L);
            }
        }
    }

    public boolean sendMessage(Sendable message) {
        if (!isConnected()) {
            Log.e(TAG, "sendMessage() : not connected : " + message);
            return false;
        }
        return connection.send(message.encode());
    }

    /** A connection state change of the link, on the main thread. */
    public void onConnectionStateChanged(int connectionState, BluetoothDevice device) {
        Log.i(TAG, "onConnectionStateChanged() : " + connectionState);
        switch (connectionState) {
            case 1:
                sendBroadcastIntent(new Intent(ACTION_DEVICE_CONNECTING));
                break;
            case 2:
                renmeZoState = 0;
                this.device = device;
                connected = true;
                deviceState.connected = true;
                deviceState.address = device.getAddress();
                deviceInfo.address = device.getAddress();
                sendBroadcastIntent(new Intent(ACTION_DEVICE_CONNECTED));
                break;
            case 3:
                sendBroadcastIntent(new Intent(ACTION_DEVICE_DISCONNECTING));
                break;
            default:
                renmeZoState = 0;
                boolean wasConnected = connected;
                connected = false;
                ready = false;
                extendedStatusReady = false;
                initialDataReceived = false;
                deviceState.connected = false;
                if (wasConnected) {
                    sendBroadcastIntent(new Intent(ACTION_DEVICE_DISCONNECTED));
                }
                break;
        }
    }

    /**
     * A message from the earbuds, on the main thread (CallbackHandler): the status messages go
     * into the device state, the rest to the core model, then every registered callback hears it.
     */
    public void onMessageReceived(Message2 message) {
        switch (message.type2) {
            case 96: {
                SettingsMessage status = (SettingsMessage) message;
                deviceState.paired = status.syncFlag;
                applyStatus(status.batteryLeft, status.batteryRight, status.batteryCase, status.placementLeft, status.placementRight);
                sendBroadcastIntent(new Intent(ACTION_PREFIX + "ACTION_MSG_ID_STATUS_UPDATED"));
                break;
            }
            case 97: {
                ExtendedStatusMsg status = (ExtendedStatusMsg) message;
                deviceState.revision = status.revision;
                deviceState.paired = status.syncFlag;
                deviceState.noiseControlMode = status.noiseControls;
                applyStatus(status.batteryLeft, status.batteryRight, status.batteryCase, status.placementLeft, status.placementRight);
                ready = true;
                initialDataReceived = true;
                sendBroadcastIntent(new Intent(ACTION_PREFIX + "ACTION_MSG_ID_EXTENDED_STATUS_UPDATED"));
                handler.post(new CoreServiceTask(this, 3));
                break;
            }
            default:
                model.handleMessage(message, deviceState);
                break;
        }
        for (Object callback : new ArrayList(messageHandlers)) {
            ((CoreServiceCallback) callback).onEvent(message);
        }
    }

    /** Batteries and placement (1 in the ear) as both status messages report them. */
    private void applyStatus(int left, int right, int caseLevel, int placementLeft, int placementRight) {
        deviceState.leftBattery = left;
        deviceState.rightBattery = right;
        deviceState.caseBattery = caseLevel;
        deviceState.leftPlacement = placementLeft;
        deviceState.rightPlacement = placementRight;
        // An earbud whose battery is reported is connected (the fit test needs both).
        deviceState.leftConnected = left > 0;
        deviceState.rightConnected = right > 0;
        deviceState.leftWearing = placementLeft == 1;
        deviceState.rightWearing = placementRight == 1;
        // Noise control works on the earbuds that are worn (NoiseControlUtil reads these).
        deviceState.leftEarbudActive = deviceState.leftWearing;
        deviceState.rightEarbudActive = deviceState.rightWearing;
        deviceState.update();
    }
}
