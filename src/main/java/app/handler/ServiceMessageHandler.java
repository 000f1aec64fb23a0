/*
 * Routes messages for many unrelated components through one Handler subclass: each instance
 * carries a fixed kind and a target object, and handleMessage dispatches on the kind to a private
 * method that casts the target and acts on message.what. The head-tracking branch builds most of
 * the other targets itself and gives each a handler of this class, mostly on a dedicated
 * HandlerThread looper, so the relative quaternion, software pedometer, audio path helper, compass
 * window and calibration panel all receive their messages here on their own threads. Those
 * components talk back by posting further messages, such as the pedometer stamping steps onto the
 * relative quaternion and the attitude loop forwarding yaw to the compass window. The other kinds
 * serve notification list screens, core-service timeouts, device-log and firmware-transfer
 * managers, text-to-speech control and the search result screen, while kinds 0, 4 and any kind
 * outside 1 to 15 are accepted but do nothing here.
 */
package app.handler;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.Spanned;
import android.util.Log;
import android.util.Pair;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.PathInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.e_2;
import com.google.android.material.appbar.AppBarLayout;
import com.samsung.accessory.hearablemgr.core.searchable.view.SearchResultActivity;
import com.samsung.accessory.hearablemgr.core.service.CoreServiceController;
import com.samsung.accessory.hearablemgr.core.service.DeviceLogManager;
import com.samsung.accessory.hearablemgr.core.service.FotaTransferManager;
import com.samsung.accessory.hearablemgr.core.service.ServiceCallbacks;
import com.samsung.accessory.hearablemgr.module.notification.NewManageNotificationActivity;
import com.samsung.accessory.hearablemgr.module.notification.NewNotificationActivity;
import com.samsung.sht.sensor.RelativeQuat;
import com.sec.swpedometer.Pedometer;
import com.sec.swpedometer.UserInfo;

import app.attic.util.AtticUtil;
import app.callback.ActionReceiver;
import app.callback.MultiCallback;
import app.devicemanager.DmExecuteStarter;
import app.fota2.FotaMainManager;
import app.service.headtracking.HeadTrackingService;
import app.service.headtracking.ManualGyroCalibrator;
import headtracking.MonitorCallback;
import app.service.headtracking.PeriodicCheckTask;
import app.log.DeviceUtils;
import debug.DebugLog;
import app.main.RetailSupportHelper;
import message.TimeoutMessage22;
import message.TimeoutMessage26;
import message.TimeoutMessage29;
import multimedia.MultimediaMonitor;
import app.notification3.NotificationManager2;
import app.notification3.NotificationTtsCore;
import app.overlay.ButtonClickListener;
import app.overlay.DragTouchListener;
import app.overlay.FloatingWindowState;
import app.overlay.OverlayPanel;
import app.overlay.RotatingDialView;
import app.pedometer.PedometerSensor;
import app.pedometer.PedometerState;
import app.pedometer.SensorCalibration;
import app.pedometer.SensorEventDispatcher;
import app.pedometer.StepDetectorWindow;
import app.analytics.AtticHelper;
import attic.util.RoutineUtils;
import app.search2.SearchQueryTask;
import app.search2.SearchResultPresenter;
import app.search2.SearchResultView;
import app.search2.ViewHolderItem;
import app.search.CharArrays;
import app.attic.ui.AtticView;
import app.attic.ui.SettingItemsAdapter;
import spatial.AudioPathHelper;
import audio.spatial.BluetoothA2dpListener;
import audio.spatial.DolbyProfileStore;
import audio.spatial.SpatialAudioController;
import state.StateTracker;
import app.picker.resources.PickerStringIds;
import app.util.StringHelper;
import accessory.link.AppHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * Handler shared by several components.
 * <p>
 * {@link #kind} selects how {@link #handleMessage(Message)} treats the incoming message and
 * what type {@link #target} has:
 * <ul>
 *   <li>0: immersive scroll behavior (app bar animation), left out: ServiceMessageHandlerUnjoined</li>
 *   <li>1, 2: notification app list updates</li>
 *   <li>3: head-tracking service</li>
 *   <li>4: date picker header update, left out: ServiceMessageHandlerUnjoined</li>
 *   <li>5: audio path helper</li>
 *   <li>6 to 15: see the comment above {@link #handleMessage6(Message)}</li>
 *   <li>any other: hover scrolling of a RecyclerView, left out: ServiceMessageHandlerUnjoined</li>
 * </ul>
 */
public final class ServiceMessageHandler extends Handler {

    /**
     * Fixed for the handler's lifetime; handleMessage switches on it for every message, so one
     * instance always runs the same branch.
     */
    public final int kind;

    /**
     * Cast by each branch to the type its kind expects; pairing a kind with a target of another
     * type makes the first message fail with a ClassCastException.
     */
    public final Object target;

    /**
     * The no-argument Handler constructor binds to the calling thread's Looper, so this form must
     * be called on a thread that already has one, such as the main thread.
     */
    public ServiceMessageHandler(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    /**
     * Binds to the given looper, which is how the head-tracking setup runs each component's
     * messages on its own HandlerThread rather than on the creating thread.
     */
    public ServiceMessageHandler(Object target, Looper looper, int kind) {
        super(looper);
        this.kind = kind;
        this.target = target;
    }

    /**
     * Shorthand for the search result branch: the kind is always 15 and the presenter is the
     * target, bound to the calling thread's looper.
     */
    public ServiceMessageHandler(SearchResultPresenter presenter) {
        super();
        this.kind = 15;
        this.target = presenter;
    }

    // -----------------------------------------------------------------------
    // kind=1  –  Manage-notifications app list updates
    // -----------------------------------------------------------------------
    private void handleMessage1(Message message) {
        // What 1 means the app list has been retrieved: the list is rebuilt and the loading dialog
        // closed.
        if (message.what == 1) {
            DeviceUtils.logDebugOrInfo("Attic_ManageNotificationsActivity", "MSG_RETRIEVE_LIST_COMPLETE");
            NewManageNotificationActivity obj = (NewManageNotificationActivity) this.target;
            // Touching views or dialogs of an activity that is finishing or destroyed can throw,
            // so a late completion message is dropped here.
            if (obj.isFinishing() || obj.isDestroyed()) return;

            obj.isPaused = false;
            obj.initAppList2();
            // The dialog is only dismissed while it is showing, so a second completion message, or
            // one arriving after the user closed the dialog, does nothing.
            Dialog dialog = obj.loadingDialog;
            if (dialog != null && dialog.isShowing()) {
                DeviceUtils.logDebugOrInfo("Attic_ManageNotificationsActivity", "retrieveDialog = isShowing() && not null -> dismiss");
                obj.loadingDialog.dismiss();
            }
            return;
        }
        // What 2 asks the shared notification manager to refresh its list for the activity's
        // context before the screen's list is rebuilt from it.
        if (message.what == 2) {
            DeviceUtils.logDebugOrInfo("Attic_ManageNotificationsActivity", "MSG_RETRIEVE_LIST_UPDATE");
            NewManageNotificationActivity obj2 = (NewManageNotificationActivity) this.target;
            obj2.isPaused = false;
            NotificationManager2.getInstance(obj2.activity).updateList(obj2.activity);
            obj2.initAppList2();
            return;
        }
        // What 3 follows a change of app names; every other what value is ignored.
        if (message.what != 3) return;
        boolean isFinishing = ((NewManageNotificationActivity) this.target).isFinishing();
        Object target2 = this.target;
        if (isFinishing || ((NewManageNotificationActivity) target2).isDestroyed()) return;
        DeviceUtils.logDebugOrInfo("Attic_ManageNotificationsActivity", "MSG_RETRIEVE_APPNAME_UPDATE");
        NewManageNotificationActivity obj3 = (NewManageNotificationActivity) target2;
        // The current locale string is stored under the notification preference key, so a later
        // start can tell whether app names were cached under a different locale.
        AtticHelper.putDeviceString("preference_notification.locale", obj3.getResources().getConfiguration().locale.toString());
        NotificationManager2.getInstance(obj3.activity).updateAppNames(obj3.activity);
        obj3.isPaused = false;
        obj3.initAppList2();
    }

    // -----------------------------------------------------------------------
    // kind=2  –  Notification app list updates
    // -----------------------------------------------------------------------
    private void handleMessage2(Message message) {
        // Same protocol as the manage-notifications branch, with what 1, 2 and 3 meaning list
        // complete, list update and app-name update, logged through android.util.Log.
        if (message.what == 1) {
            Log.i("Attic_NotificationActivity", "MSG_RETRIEVE_LIST_COMPLETE");
            NewNotificationActivity obj4 = (NewNotificationActivity) this.target;
            if (obj4.isFinishing() || obj4.isDestroyed()) return;
            obj4.isPaused = false;
            obj4.initAppList2();
            Dialog dialog2 = obj4.loadingDialog;
            if (dialog2 == null || !dialog2.isShowing()) return;
            Log.i("Attic_NotificationActivity", "retrieveDialog = isShowing() && not null -> dismiss");
            Dialog dialog3 = obj4.loadingDialog;
            dialog3.dismiss();
            return;
        }
        // Refreshes the shared manager's list and rebuilds the screen's list.
        if (message.what == 2) {
            Log.i("Attic_NotificationActivity", "MSG_RETRIEVE_LIST_UPDATE");
            NewNotificationActivity newNotificationActivity = (NewNotificationActivity) this.target;
            newNotificationActivity.isPaused = false;
            NotificationManager2.getInstance(newNotificationActivity.activity).updateList(newNotificationActivity.activity);
            newNotificationActivity.initAppList2();
            return;
        }
        // Values other than 1, 2 and 3 fall through here and are ignored.
        if (message.what != 3) return;
        NewNotificationActivity obj2 = (NewNotificationActivity) this.target;
        if (obj2.isFinishing() || obj2.isDestroyed()) return;
        Log.i("Attic_NotificationActivity", "MSG_RETRIEVE_APPNAME_UPDATE");
        // As in the manage-notifications branch, the locale is saved before app names are
        // refreshed, so the stored value matches the names that are about to be loaded.
        String localeString = obj2.getResources().getConfiguration().locale.toString();
        AtticHelper.putDeviceString("preference_notification.locale", localeString);
        NotificationManager2.getInstance(obj2.activity).updateAppNames(obj2.activity);
        obj2.isPaused = false;
        obj2.initAppList2();
    }

    // -----------------------------------------------------------------------
    // kind=3  –  Head-tracking service  (HeadTrackingService)
    // -----------------------------------------------------------------------
    private void handleMessage3(Message message) {
        super.handleMessage(message);
        int i = message.what;
        HeadTrackingService service = (HeadTrackingService) this.target;
        // What 0 builds the whole head-tracking pipeline and 6 tears it down; 1 to 5 and 7 to 10
        // update inputs to the tracking decision, and 11 is the self-repeating attitude output
        // loop.
        switch (i) {
            case 0: {
                // Each HandlerThread is started before getLooper is called, because getLooper
                // returns null for a thread that has not started and the handlers built from it
                // would then have no looper.
                HandlerThread multimediaThread = new HandlerThread(":MultimediaThread");
                service.multimediaThread = multimediaThread;
                multimediaThread.start();
                AudioManager audioManager = service.audioManager;
                Looper multimediaLooper = service.multimediaThread.getLooper();
                MonitorCallback monitorCallback = service.monitorCallback;
                MultimediaMonitor multimediaMonitor = new MultimediaMonitor(monitorCallback, audioManager, multimediaLooper);
                service.multimediaMonitor = multimediaMonitor;
                // Posts what 1 to the monitor's own handler; the multimedia-monitor kind of this
                // class treats 1 as start and 2 as stop, which the destroy case sends.
                multimediaMonitor.handler.obtainMessage(1).sendToTarget();
                e_2.u("ShtCoreImpl", "multimedia monitor registered");
                // The relative quaternion and the pedometer get separate threads, so step
                // detection on accelerometer samples never delays orientation processing.
                HandlerThread relQuatThread = new HandlerThread(":RelQuatThread");
                service.relQuatThread = relQuatThread;
                relQuatThread.start();
                HandlerThread pedometerThread = new HandlerThread(":RelQuatThread:Pedo");
                service.pedometerThread = pedometerThread;
                pedometerThread.start();
                Context context = service.context;
                Looper looper = service.relQuatThread.getLooper();
                Looper looper2 = service.pedometerThread.getLooper();
                // Starts disabled with no reference and startTime -1; the orientation message
                // (what 5 in the relative-quaternion kind) is ignored until a reference exists.
                RelativeQuat relQuat = new RelativeQuat();
                relQuat.deviceVariant = 0;
                relQuat.reference = null;
                relQuat.disabled = true;
                relQuat.initialized = false;
                relQuat.startTime = -1L;
                relQuat.driftLimit = 400.0f;
                relQuat.yawOffset = 0.0f;
                relQuat.baseYaw = 0.0f;
                relQuat.yawDrift = 0.0f;
                relQuat.primaryMotion = 2.0;
                relQuat.secondaryMotion = 2.0;
                relQuat.lastOrientation = null;
                // Sliding window of yaw-change signs used by the relative-quaternion kind to
                // decide whether the phone is rotating.
                relQuat.rotationWindow = new StepDetectorWindow();
                relQuat.sensorListener = new SensorEventDispatcher(1, relQuat);
                relQuat.lastStepTime = 0L;
                relQuat.pedometerState = null;
                // Its target is the relative quaternion: when the pedometer kind detects a step it
                // writes the current time into that object's lastStepTime through this callback.
                MultiCallback stepCallback = new MultiCallback(29, relQuat);
                relQuat.deviceVariant = SensorCalibration.getDeviceVariant(context);
                SensorManager sensorManager = (SensorManager) context.getSystemService("sensor");
                relQuat.sensorManager = sensorManager;
                relQuat.sensorConfig = service.sensorConfig;
                // Kind 14 on the relative-quaternion thread: what 1 starts it, 2 stops it, 4
                // delivers an attitude and 5 an orientation sample.
                relQuat.handler = new ServiceMessageHandler(relQuat, looper, 14);
                PedometerState pedometerState = new PedometerState();
                pedometerState.pedometer = null;
                pedometerState.handler = null;
                pedometerState.running = false;
                pedometerState.lastTimestamp = 0L;
                pedometerState.elapsedMs = 0;
                pedometerState.sampleCount = 0;
                pedometerState.sensorListener = new SensorEventDispatcher(0, pedometerState);
                pedometerState.stepCallback = stepCallback;
                pedometerState.sensorManager = sensorManager;
                // Kind 13 on the separate pedometer thread: what 1 starts accelerometer sampling,
                // 2 stops it and 3 carries one sample.
                pedometerState.handler = new ServiceMessageHandler(pedometerState, looper2, 13);
                pedometerState.pedometer = Pedometer.getInstance();
                // The pedometer is owned by the relative quaternion, whose stop message also sends
                // what 2 to the pedometer's handler.
                relQuat.pedometerState = pedometerState;
                service.relativeQuat = relQuat;
                // Registers the service's receiver for a media-server reboot broadcast.
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("com.samsung.intent.action.MEDIA_SERVER_REBOOTED");
                service.context.registerReceiver(service.mediaServerReceiver, intentFilter);
                Context context2 = service.context;
                // Loads its settings and then stores the profile read from the context, in that
                // order, so settings overwrites whatever loadSettings left there.
                DolbyProfileStore profileStore = new DolbyProfileStore();
                profileStore.context = context2;
                profileStore.loadSettings();
                profileStore.settings = DolbyProfileStore.readDolbyProfile(context2);
                service.profileStore = profileStore;
                Context context3 = service.context;
                AudioManager audioManager2 = service.audioManager;
                // Unlike the sensor components, the audio path helper runs on the looper of the
                // service's own handler rather than on a new thread.
                Looper looper3 = service.handler.getLooper();
                AudioPathHelper pathHelper = new AudioPathHelper();
                pathHelper.running = false;
                pathHelper.dualPlayMode = false;
                pathHelper.sppAddress = null;
                pathHelper.audioPath = 0;
                pathHelper.a2dpAddress = null;
                pathHelper.checkCount = 0;
                pathHelper.pathChanged = false;
                pathHelper.audioManager = null;
                pathHelper.context = null;
                pathHelper.handler = null;
                pathHelper.callback = null;
                pathHelper.a2dpProxy = null;
                pathHelper.a2dpListener = new BluetoothA2dpListener(pathHelper);
                pathHelper.receiver = new ActionReceiver(24, pathHelper);
                pathHelper.context = context3;
                pathHelper.audioManager = audioManager2;
                // Kind 5 handler; what 1 starts monitoring, 2 stops it, 3 checks the path and 4 to
                // 6 update addresses and dual-play mode.
                ServiceMessageHandler pathHandler = new ServiceMessageHandler(pathHelper, looper3, 5);
                pathHelper.handler = pathHandler;
                e_2.j("c", "AudioPathHelper created");
                service.audioPathHelper = pathHelper;
                e_2.j("c", "startMonitoring");
                pathHelper.callback = service.audioPathCallback;
                // Sent only after the callback is set, so the first path check posted by the start
                // message can already report to the service.
                pathHandler.obtainMessage(1).sendToTarget();
                service.sppHelper = new AppHelper(14);
                StateTracker stateTracker = new StateTracker(6, false);
                stateTracker.listener = service.stateListener;
                service.stateTracker = stateTracker;
                // Both tasks are kept in fields so the destroy case can remove them from the
                // handler; only the startup task is posted here.
                service.checkTask = new PeriodicCheckTask(service, 1);
                PeriodicCheckTask startupTask = new PeriodicCheckTask(service, 0);
                service.startupTask = startupTask;
                service.handler.post(startupTask);
                service.lastLogTime = 0L;
                service.lastLoggedAttitude = null;
                service.lastEventTime = 0L;
                // Seeds the screen state from PowerManager.isInteractive, because the screen
                // receiver registered below only reports later changes.
                service.screenOn = ((PowerManager) service.context.getSystemService("power")).isInteractive();
                AudioManager audioManager3 = service.audioManager;
                // The attitude loop writes head positions as audio parameters through this
                // controller's AudioManager.
                SpatialAudioController spatialAudioController = new SpatialAudioController();
                spatialAudioController.audioManager = audioManager3;
                service.spatialAudioController = spatialAudioController;
                // the compass overlay is only shown when its debug file is present
                boolean compassDebug = app.util2.AppHelper.isDebugModeEnabled(service.context, "debug.txt", "Compass");
                service.compassDebug = compassDebug;
                if (compassDebug) {
                    HandlerThread compassThread = new HandlerThread(":CompassWindowThread");
                    service.compassThread = compassThread;
                    compassThread.start();
                    Context windowContext = service.context;
                    Looper windowLooper = service.compassThread.getLooper();
                    // The compass window is built but not attached: what 1 on its kind 9 handler
                    // adds it to the window manager and what 2 removes it.
                    FloatingWindowState floatingWindowState = new FloatingWindowState();
                    floatingWindowState.windowManager = null;
                    floatingWindowState.rootLayout = null;
                    floatingWindowState.layoutParams = null;
                    floatingWindowState.dialView = null;
                    floatingWindowState.label = null;
                    floatingWindowState.lastRawX = 0;
                    floatingWindowState.lastRawY = 0;
                    floatingWindowState.downRawX = 0;
                    floatingWindowState.downRawY = 0;
                    floatingWindowState.shown = false;
                    floatingWindowState.moved = false;
                    DragTouchListener windowTouchListener = new DragTouchListener(0, floatingWindowState);
                    floatingWindowState.handler = null;
                    floatingWindowState.context = windowContext;
                    // Runs on the compass thread, so every view update of the overlay happens on
                    // the thread its window was added from.
                    floatingWindowState.handler = new ServiceMessageHandler(floatingWindowState, windowLooper, 9);
                    floatingWindowState.windowManager = (WindowManager) windowContext.getSystemService("window");
                    LinearLayout windowLayout = new LinearLayout(windowContext);
                    floatingWindowState.rootLayout = windowLayout;
                    windowLayout.setOrientation(1);
                    WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams();
                    floatingWindowState.layoutParams = windowParams;
                    windowParams.format = -3;
                    windowParams.flags = 8;
                    // The overlay window type depends on whether the device runs API level 26 or
                    // later.
                    if (Build.VERSION.SDK_INT >= 26) {
                        windowParams.type = 2038;
                    } else {
                        windowParams.type = 2005;
                    }
                    windowParams.gravity = 17;
                    // An 800 by 650 pixel window holding a 450 pixel dial above a 200 pixel label;
                    // 450 plus 200 fills the 650 pixel height exactly.
                    windowParams.width = 800;
                    windowParams.height = 650;
                    windowLayout.setLayoutParams(windowParams);
                    RotatingDialView dialView = new RotatingDialView(windowContext);
                    dialView.angle = 0.0f;
                    floatingWindowState.dialView = dialView;
                    dialView.setLayoutParams(new ViewGroup.LayoutParams(450, 450));
                    windowLayout.addView(dialView);
                    TextView windowText = new TextView(windowContext);
                    floatingWindowState.label = windowText;
                    windowText.setLayoutParams(new ViewGroup.LayoutParams(800, 200));
                    windowText.setBackgroundColor(-1);
                    windowLayout.addView(windowText);
                    // The touch listener drags the whole window, tracking raw touch coordinates in
                    // the state's lastRaw and downRaw fields.
                    windowLayout.setOnTouchListener(windowTouchListener);
                    service.compassWindow = floatingWindowState;
                }
                IntentFilter intentFilter2 = new IntentFilter();
                intentFilter2.addAction("android.intent.action.SCREEN_ON");
                intentFilter2.addAction("android.intent.action.SCREEN_OFF");
                service.context.registerReceiver(service.screenReceiver, intentFilter2);
                // Applied only after every component exists, so enabling tracking can rely on all
                // of them.
                service.updateEnabled(service.enabled);
                Context context4 = service.context;
                // PRESETS is indexed by the device variant; the manual gyro calibrator and its
                // optional panel exist only for variants whose preset is flipped.
                if (SensorCalibration.PRESETS[SensorCalibration.getDeviceVariant(context4)].flipped) {
                    service.gyroCalibrator = new ManualGyroCalibrator(service);
                    // the gyro calibration panel is only shown when its debug file is present
                    boolean gyroCalDebug = app.util2.AppHelper.isDebugModeEnabled(service.context, "gyrocal.txt", "ManualGyroCal");
                    service.gyroCalDebug = gyroCalDebug;
                    if (gyroCalDebug) {
                        HandlerThread gyroCalThread = new HandlerThread(":GyroCalWindowThread");
                        service.gyroCalThread = gyroCalThread;
                        gyroCalThread.start();
                        Context panelContext = service.context;
                        Looper panelLooper = service.gyroCalThread.getLooper();
                        ManualGyroCalibrator calibrator = service.gyroCalibrator;
                        // Built like the compass window but with a row of four buttons and two
                        // text fields; what 1 on its kind 10 handler shows it.
                        OverlayPanel overlayPanel = new OverlayPanel();
                        overlayPanel.biasController = null;
                        // Passed as the listener when the panel starts calibration on its bias
                        // controller.
                        overlayPanel.service = new ServiceCallbacks(1, overlayPanel);
                        overlayPanel.windowManager = null;
                        overlayPanel.rootLayout = null;
                        overlayPanel.layoutParams = null;
                        overlayPanel.enableButton = null;
                        overlayPanel.disableButton = null;
                        overlayPanel.statusText = null;
                        overlayPanel.biasText = null;
                        overlayPanel.lastRawX = 0;
                        overlayPanel.lastRawY = 0;
                        overlayPanel.downRawX = 0;
                        overlayPanel.downRawY = 0;
                        overlayPanel.ready = false;
                        overlayPanel.moved = false;
                        overlayPanel.coupled = false;
                        DragTouchListener panelTouchListener = new DragTouchListener(1, overlayPanel);
                        overlayPanel.handler = null;
                        overlayPanel.context = panelContext;
                        // Kind 10 on the gyro-calibration thread; the calibrator becomes the
                        // panel's bias controller on the next line.
                        overlayPanel.handler = new ServiceMessageHandler(overlayPanel, panelLooper, 10);
                        overlayPanel.biasController = calibrator;
                        overlayPanel.windowManager = (WindowManager) panelContext.getSystemService("window");
                        LinearLayout panelLayout = new LinearLayout(panelContext);
                        overlayPanel.rootLayout = panelLayout;
                        panelLayout.setOrientation(1);
                        WindowManager.LayoutParams panelParams = new WindowManager.LayoutParams();
                        overlayPanel.layoutParams = panelParams;
                        panelParams.format = -3;
                        panelParams.flags = 8;
                        if (Build.VERSION.SDK_INT >= 26) {
                            panelParams.type = 2038;
                        } else {
                            panelParams.type = 2005;
                        }
                        panelParams.gravity = 17;
                        panelParams.width = 800;
                        panelParams.height = 650;
                        panelLayout.setLayoutParams(panelParams);
                        // Each button gets weight 1.0 with wrap-content size, so the four buttons
                        // share the row width equally.
                        LinearLayout buttonRow = new LinearLayout(panelContext);
                        buttonRow.setOrientation(0);
                        buttonRow.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(-2, -2, 1.0f);
                        Button startButton = new Button(panelContext);
                        overlayPanel.enableButton = startButton;
                        startButton.setText("Start");
                        startButton.setEnabled(true);
                        startButton.setOnClickListener(new ButtonClickListener(overlayPanel, 0));
                        startButton.setLayoutParams(buttonParams);
                        buttonRow.addView(startButton);
                        Button cancelButton = new Button(panelContext);
                        overlayPanel.disableButton = cancelButton;
                        cancelButton.setText("Cancel");
                        // Cancel starts disabled because nothing is running yet; the click
                        // listeners get indices 0 to 3 in button order.
                        cancelButton.setEnabled(false);
                        cancelButton.setOnClickListener(new ButtonClickListener(overlayPanel, 1));
                        cancelButton.setLayoutParams(buttonParams);
                        buttonRow.addView(cancelButton);
                        Button resetButton = new Button(panelContext);
                        resetButton.setText("Reset");
                        resetButton.setEnabled(true);
                        resetButton.setOnClickListener(new ButtonClickListener(overlayPanel, 2));
                        resetButton.setLayoutParams(buttonParams);
                        buttonRow.addView(resetButton);
                        Button biasButton = new Button(panelContext);
                        biasButton.setText("Chk Bias");
                        biasButton.setEnabled(true);
                        biasButton.setOnClickListener(new ButtonClickListener(overlayPanel, 3));
                        biasButton.setLayoutParams(buttonParams);
                        buttonRow.addView(biasButton);
                        panelLayout.addView(buttonRow);
                        // Two 800 by 200 text fields under the buttons: one for the bias check
                        // result, one for the calibration status.
                        TextView biasText = new TextView(panelContext);
                        overlayPanel.biasText = biasText;
                        biasText.setLayoutParams(new ViewGroup.LayoutParams(800, 200));
                        biasText.setBackgroundColor(-1);
                        panelLayout.addView(biasText);
                        TextView statusText = new TextView(panelContext);
                        overlayPanel.statusText = statusText;
                        statusText.setLayoutParams(new ViewGroup.LayoutParams(800, 200));
                        statusText.setBackgroundColor(-1);
                        panelLayout.addView(statusText);
                        panelLayout.setOnTouchListener(panelTouchListener);
                        service.gyroCalPanel = overlayPanel;
                    }
                }
                return;
            }
            case 1:
                // Sets the enabled state from the Boolean in message.obj.
                service.updateEnabled((Boolean) message.obj);
                return;
            case 2:
                // What 2 and 3 pass the device address in message.obj, with true for connected and
                // false for disconnected.
                HeadTrackingService.updateDeviceConnection(service, true, (String) message.obj);
                return;
            case 3:
                HeadTrackingService.updateDeviceConnection(service, false, (String) message.obj);
                return;
            case 4:
                // What 4 and 5 are the codes the multimedia monitor posts after matching playback
                // and codec PIDs.
                HeadTrackingService.updateMediaPlaying(service, true);
                return;
            case 5:
                HeadTrackingService.updateMediaPlaying(service, false);
                return;
            case 6: {
                // Marks the service destroyed and removes both periodic tasks before the handler
                // reference is dropped; afterwards they could no longer be removed.
                e_2.u("ShtCoreImpl", "handleDestroy");
                service.destroyed = true;
                service.handler.removeCallbacks(service.checkTask);
                service.handler.removeCallbacks(service.startupTask);
                // With the handler nulled, the multimedia monitor's null check stops it from
                // posting further playing or stopped codes.
                service.handler = null;
                MultimediaMonitor monitor = service.multimediaMonitor;
                if (monitor != null) {
                    monitor.handler.obtainMessage(2).sendToTarget();
                    e_2.u("ShtCoreImpl", "multimedia monitor unregistered");
                }
                // Tracking is stopped while its threads still run, before they are asked to quit.
                if (service.trackingActive) {
                    service.stopTracking();
                }
                // quitSafely lets messages already due be delivered and drops only later delayed
                // ones, so stop messages sent just before still run.
                service.workerThread.quitSafely();
                service.relQuatThread.quitSafely();
                service.pedometerThread.quitSafely();
                service.multimediaThread.quitSafely();
                // The compass and gyro-calibration threads only exist when their debug files
                // enabled them, hence the null checks.
                HandlerThread handlerThread5 = service.compassThread;
                if (handlerThread5 != null) {
                    handlerThread5.quitSafely();
                }
                HandlerThread handlerThread6 = service.gyroCalThread;
                if (handlerThread6 != null) {
                    handlerThread6.quitSafely();
                }
                return;
            }
            case 7: {
                // What 7 carries whether the earbuds are worn, and 8 whether the screen is on;
                // both re-run the tracking decision.
                boolean booleanValue = (Boolean) message.obj;
                e_2.u("ShtCoreImpl", "wear updated-" + booleanValue);
                service.worn = booleanValue;
                service.updateTrackingState();
                return;
            }
            case 8: {
                boolean booleanValue2 = (Boolean) message.obj;
                e_2.u("ShtCoreImpl", "screen updated-" + booleanValue2);
                service.screenOn = booleanValue2;
                service.updateTrackingState();
                return;
            }
            case 9:
                // Attitudes are queued here and drained one per tick by what 11, so a burst of
                // samples is replayed at the loop's pace instead of being dropped.
                service.attitudeQueue.addLast((float[]) message.obj);
                return;
            // arg1 1 sets the primary path, 3 the secondary, 2 clears both; any other value leaves
            // both flags but still re-evaluates tracking.
            case 10: {
                int i2 = message.arg1;
                e_2.u("ShtCoreImpl", "audio path updated-" + i2);
                if (i2 == 1) {
                    service.primaryPath = true;
                    service.secondaryPath = false;
                } else if (i2 == 2) {
                    service.primaryPath = false;
                    service.secondaryPath = false;
                } else if (i2 == 3) {
                    service.primaryPath = false;
                    service.secondaryPath = true;
                }
                service.updateTrackingState();
                return;
            }
            case 11: {
                // re-posts itself every 10 ms while attitude updates are running
                Handler handler = service.handler;
                // Re-posting comes first so the loop keeps running even when this pass returns
                // early after a latency test sample.
                handler.sendMessageDelayed(handler.obtainMessage(11), 10L);
                // Takes at most one queued attitude per tick; when the queue is empty the previous
                // attitude is written again every 10 ms.
                if (!service.attitudeQueue.isEmpty()) {
                    service.currentAttitude = (float[]) service.attitudeQueue.removeFirst();
                }
                float[] fArr = service.currentAttitude;
                if (fArr != null) {
                    // an all-zero attitude marks a latency test sample
                    boolean z2 = fArr[0] == 0.0f && fArr[1] == 0.0f && fArr[2] == 0.0f;
                    long currentTimeMillis = System.currentTimeMillis();
                    if (z2) {
                        e_2.u("ShtCoreLatency", "Test result is about to be injected:" + System.currentTimeMillis());
                        // Before a test sample is written, a one-byte marker goes out on the
                        // service's SPP channel and a timestamp is logged on each side of the
                        // write.
                        AppHelper.sendSppMessage2(service.sppChannel, (byte) 66);
                    }
                    SpatialAudioController spatialAudioController = service.spatialAudioController;
                    if (spatialAudioController != null) {
                        float f = fArr[0];
                        float f2 = fArr[1];
                        float f3 = fArr[2];
                        // Each angle is multiplied by 128, truncated to int and narrowed to short;
                        // yaw 10.0, pitch -2.5 and roll 0.75 become 1280, -320 and 96.
                        String parameters = StringHelper.build("g_effect_headtracking_fx;position=",
                                (short) (int) (f * 128.0f), ",", (short) (int) (f2 * 128.0f), ",")
                                .append((short) (int) (f3 * 128.0f)).toString();
                        AudioManager audioManager2 = spatialAudioController.audioManager;
                        if (audioManager2 != null) {
                            audioManager2.setParameters(parameters);
                        }
                    }
                    // Test samples stop here, so they neither move the compass nor reach the
                    // attitude log.
                    if (z2) {
                        e_2.u("ShtCoreLatency", "Test result is injected");
                        return;
                    }
                    if (service.compassDebug) {
                        FloatingWindowState floatingWindowState = service.compassWindow;
                        float f4 = fArr[0];
                        Handler handler2 = floatingWindowState.handler;
                        // Any pending angle is dropped before the new one is queued, so a slow
                        // compass thread only ever draws the latest yaw.
                        handler2.removeMessages(3);
                        handler2.obtainMessage(3, new Float(f4)).sendToTarget();
                    }
                    float[] fArr2 = service.lastLoggedAttitude;
                    // Logs when yaw moved more than 10 or pitch more than 5 from the last logged
                    // sample, on the first sample, or 5000 ms after the last log; yaw 30 after a
                    // logged 15 moves 15 and is logged.
                    boolean moved = fArr2 != null
                            && (Math.abs(fArr2[0] - fArr[0]) > 10.0f || Math.abs(service.lastLoggedAttitude[1] - fArr[1]) > 5.0f);
                    long lastLogTime = service.lastLogTime;
                    if (moved || lastLogTime == 0L || currentTimeMillis - lastLogTime >= 5000L) {
                        e_2.t("Current attitude ts," + currentTimeMillis + ",y," + fArr[0] + ",p," + fArr[1] + ",r," + fArr[2]);
                        service.lastLogTime = currentTimeMillis;
                        service.lastLoggedAttitude = fArr;
                    }
                }
                return;
            }
            default:
                e_2.j("ShtCoreImpl", "Handler : wrong msg");
                return;
        }
    }

    // -----------------------------------------------------------------------
    // kind=4  –  Date picker header update
    // -----------------------------------------------------------------------
    // -----------------------------------------------------------------------
    // kind=5  –  Audio path helper  (AudioPathHelper)
    // -----------------------------------------------------------------------
    private void handleMessage5(Message message) {
        super.handleMessage(message);
        int i = message.what;
        AudioPathHelper manager = (AudioPathHelper) this.target;
        // What 1 and 2 start and stop monitoring, 3 runs a path check, 4 and 5 set the active SPP
        // and A2DP addresses, and 6 the dual-play mode.
        switch (i) {
            case 1:
                // A repeated start is ignored, so the receiver is never registered twice.
                if (manager.running) {
                    e_2.j("c", "start requested, but is already running");
                    return;
                }
                manager.checkCount = 0;
                manager.audioPath = 0;
                manager.dualPlayMode = false;
                manager.a2dpAddress = null;
                // The profile proxy arrives asynchronously through the A2DP listener; the receiver
                // reports active-device and dual-play changes afterwards.
                BluetoothAdapter.getDefaultAdapter().getProfileProxy(manager.context, manager.a2dpListener, 2);
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.bluetooth.a2dp.profile.action.ACTIVE_DEVICE_CHANGED");
                intentFilter.addAction("com.samsung.bluetooth.a2dp.intent.action.DUAL_PLAY_MODE_ENABLED");
                manager.context.registerReceiver(manager.receiver, intentFilter);
                // Queues the first path check after start has reset the address, path and count.
                manager.handler.obtainMessage(3).sendToTarget();
                manager.running = true;
                return;
            case 2:
                // A stop without a start is ignored, which keeps unregisterReceiver from being
                // called for a receiver that was never registered.
                if (!manager.running) {
                    e_2.j("c", "stop requested, but is already stopped");
                    return;
                }
                manager.context.unregisterReceiver(manager.receiver);
                manager.audioPath = 0;
                manager.dualPlayMode = true;
                manager.a2dpAddress = null;
                // Any queued path check is removed so none runs after monitoring has stopped.
                manager.handler.removeMessages(3);
                manager.running = false;
                return;
            case 3:
                AudioPathHelper.checkAudioPath(manager);
                return;
            case 4: {
                // A null obj clears the address; the SPP address does not set pathChanged, while
                // the A2DP address and dual-play mode do.
                Object obj = message.obj;
                if (obj == null) {
                    manager.sppAddress = null;
                } else {
                    manager.sppAddress = (String) obj;
                }
                e_2.u("c", "Active Spp Adress Updated(" + manager.sppAddress + ")");
                return;
            }
            case 5: {
                Object obj2 = message.obj;
                if (obj2 == null) {
                    manager.a2dpAddress = null;
                } else {
                    manager.a2dpAddress = (String) obj2;
                }
                manager.pathChanged = true;
                e_2.u("c", "Active A2dp Adress Updated(" + manager.a2dpAddress + ")");
                return;
            }
            case 6:
                manager.dualPlayMode = (Boolean) message.obj;
                manager.pathChanged = true;
                e_2.u("c", "Dual Play Mode Updated(" + manager.dualPlayMode + ")");
                return;
            default:
                e_2.j("c", "Unknown msg");
                return;
        }
    }

    // -----------------------------------------------------------------------
    // kind=6  –  Timeout message from CoreService
    // kind=7  –  Device log manager
    // kind=8  –  FOTA transfer manager
    // kind=9  –  Floating compass window (FloatingWindowState)
    // kind=10 –  Gyro calibration overlay panel (OverlayPanel)
    // kind=11 –  Multimedia monitor (MultimediaMonitor)
    // kind=12 –  TTS control (NotificationTtsCore)
    // kind=13 –  Software pedometer (PedometerState)
    // kind=14 –  Relative quaternion (RelativeQuat)
    // kind=15 –  Search result UI (SearchResultPresenter / SearchResultActivity)
    // -----------------------------------------------------------------------
    private void handleMessage6(Message message) {
        // Only the low eight bits of what are logged, in hex: 34 is logged as 22.
        DeviceUtils.logDebugOrInfo("Attic_CoreService", "TimeOut Message:" + Integer.toHexString(message.what & 255));
        int i = message.what;
        CoreServiceController coreServiceController = (CoreServiceController) this.target;
        // 34, 38 and 41 are hex 22, 26 and 29, and each sends the timeout message of the matching
        // number to the core-service controller; other codes only get logged.
        if (i == 34) {
            coreServiceController.sendMessage(new TimeoutMessage22());
        } else if (i == 38) {
            coreServiceController.sendMessage(new TimeoutMessage26());
        } else {
            if (i != 41) return;
            coreServiceController.sendMessage(new TimeoutMessage29());
        }
    }

    private void handleMessage7(Message message) {
        DeviceUtils.logDebugOrInfo("Attic_DeviceLogMgr", "read Message :" + Integer.toHexString(message.what & 255));
        int i = message.what;
        DeviceLogManager deviceLogManager = (DeviceLogManager) this.target;
        switch (i) {
            // 55 and 58 both move on to the next log request.
            case 55:
            case 58:
                deviceLogManager.requestNextLog();
                return;
            case 56:
                DeviceLogManager.handleInfoTimeout(deviceLogManager);
                return;
            case 57:
                DeviceLogManager.handleDataTimeout(deviceLogManager);
                return;
            // Delivers the result at most once: resultPending is cleared after notifying, and a
            // failed run reports false with no data.
            case 59:
                if (deviceLogManager.resultPending) {
                    if (deviceLogManager.succeeded) {
                        DeviceLogManager.notifyResult(deviceLogManager, true, deviceLogManager.logData, deviceLogManager.resultCallback);
                    } else {
                        DeviceLogManager.notifyResult(deviceLogManager, false, null, deviceLogManager.resultCallback);
                    }
                    deviceLogManager.resultPending = false;
                }
                // Success flag, retry count and timer are reset even when no result was pending,
                // leaving the manager ready for a new request.
                deviceLogManager.succeeded = false;
                deviceLogManager.retryCount = 0;
                deviceLogManager.timer.reset();
                return;
            default:
                return;
        }
    }

    private void handleMessage8(Message message) {
        DeviceUtils.logDebugOrInfo("Attic_FotaTransferManager", "read Message :" + Integer.toHexString(message.what & 255));
        // arg1 is logged as the transfer offset for every message, whatever its code.
        DebugLog.logAppended(new StringBuilder("RECEIVE offset : "), message.arg1, "Attic_FotaTransferManager");
        // Only what -69 acts; its low eight bits are 187, logged as bb. It reports copy result 3
        // to the firmware manager and resets the transfer state.
        if (message.what == -69) {
            FotaMainManager.getInstance();
            FotaMainManager.onCopyResult(3);
            ((FotaTransferManager) this.target).initFotaStatus();
        }
    }

    private void handleMessage9(Message message) {
        super.handleMessage(message);
        int i = message.what;
        FloatingWindowState floatingWindowState = (FloatingWindowState) this.target;
        // What 1 shows the window, 2 hides it, 3 turns the dial to the Float angle and 4 sets the
        // label to a String.
        if (i == 1) {
            Context context = floatingWindowState.context;
            // Without overlay permission the settings screen for this package is opened and the
            // window is not added; a later what 1 must be sent once permission is granted.
            if (!Settings.canDrawOverlays(context)) {
                Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + context.getPackageName()));
                intent.setFlags(268435456);
                context.startActivity(intent);
                return;
            }
            // The shown flag pairs addView with removeView, so a repeated show or hide does
            // nothing.
            if (floatingWindowState.shown) {
                return;
            }
            floatingWindowState.windowManager.addView(floatingWindowState.rootLayout, floatingWindowState.layoutParams);
            floatingWindowState.shown = true;
            return;
        }
        if (i == 2) {
            if (floatingWindowState.shown) {
                floatingWindowState.windowManager.removeView(floatingWindowState.rootLayout);
                floatingWindowState.shown = false;
                return;
            }
            return;
        }
        if (i == 3) {
            floatingWindowState.dialView.setAngle((Float) message.obj);
            return;
        }
        if (i == 4) {
            // The label text is taken from message.obj as a String.
            floatingWindowState.label.setText((String) message.obj);
        } else {
            e_2.i("CompassWindow : Invalid msg");
        }
    }

    private void handleMessage10(Message message) {
        super.handleMessage(message);
        int i = message.what;
        OverlayPanel overlayPanel = (OverlayPanel) this.target;
        // 1 and 2 show and hide the panel, 3 to 5 start, cancel and reset calibration, 6 to 9
        // report its state, and 10 checks the bias.
        switch (i) {
            case 1:
                Context context = overlayPanel.context;
                if (!Settings.canDrawOverlays(context)) {
                    Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + context.getPackageName()));
                    intent.setFlags(268435456);
                    context.startActivity(intent);
                    return;
                }
                if (overlayPanel.ready) {
                    return;
                }
                overlayPanel.windowManager.addView(overlayPanel.rootLayout, overlayPanel.layoutParams);
                // Both text fields are cleared on each show so results from an earlier session are
                // not displayed.
                overlayPanel.biasText.setText("");
                overlayPanel.statusText.setText("");
                overlayPanel.ready = true;
                return;
            case 2:
                if (overlayPanel.ready) {
                    overlayPanel.windowManager.removeView(overlayPanel.rootLayout);
                    overlayPanel.ready = false;
                    return;
                }
                return;
            case 3:
                PedometerSensor pedometerSensor = overlayPanel.biasController;
                // coupled records that the panel's callbacks are registered; it is set only when
                // registerListener returns true, so a refused start leaves the status unchanged.
                if (pedometerSensor == null || overlayPanel.coupled) return;
                if (pedometerSensor.registerListener(overlayPanel.service)) {
                    overlayPanel.coupled = true;
                    OverlayPanel.updateStatus(overlayPanel, "Started");
                    return;
                }
                return;
            case 4:
                PedometerSensor pedometerSensor2 = overlayPanel.biasController;
                // Cancel only acts while coupled, stopping the controller and marking the status
                // Canceled.
                if (pedometerSensor2 == null || !overlayPanel.coupled) return;
                pedometerSensor2.stop();
                overlayPanel.coupled = false;
                OverlayPanel.updateStatus(overlayPanel, "Canceled");
                return;
            case 5:
                PedometerSensor pedometerSensor3 = overlayPanel.biasController;
                if (pedometerSensor3 == null) return;
                // Reset calls start on the controller and clears the status text, whether or not a
                // calibration is coupled.
                pedometerSensor3.start();
                OverlayPanel.updateStatus(overlayPanel, "");
                return;
            case 6:
                OverlayPanel.updateStatus(overlayPanel, "Ready");
                return;
            case 7:
                // Not Ready, completed and failed all end the coupling, so the start message can
                // register again.
                overlayPanel.coupled = false;
                OverlayPanel.updateStatus(overlayPanel, "Not Ready");
                return;
            case 8:
                overlayPanel.coupled = false;
                OverlayPanel.updateStatus(overlayPanel, "Cal completed");
                return;
            case 9:
                overlayPanel.coupled = false;
                OverlayPanel.updateStatus(overlayPanel, "Cal failed");
                return;
            case 10:
                if (overlayPanel.biasController == null) return;
                // Shows the controller's isRunning result after the text Bias exist:.
                overlayPanel.biasText.setText("Bias exist:" + overlayPanel.biasController.isRunning());
                return;
            default:
                e_2.i("CompassWindow : Invalid msg");
                return;
        }
    }

    private void handleMessage11(Message message) {
        super.handleMessage(message);
        int i = message.what;
        MultimediaMonitor monitor = (MultimediaMonitor) this.target;
        // 1 and 2 start and stop monitoring, 3 to 5 record decoder, codec and playback updates,
        // and 6 is the periodic check that reports to the head-tracking service.
        switch (i) {
            case 1:
                MultimediaMonitor.handleStart(monitor);
                return;
            case 2:
                MultimediaMonitor.handleStop(monitor);
                return;
            case 3: {
                boolean decoderRunning = (Boolean) message.obj;
                // Updates arriving while the monitor is not running are logged and dropped;
                // accepted ones set changed so the next check reports.
                if (!monitor.running) {
                    e_2.i("decoder status updated, but not running");
                    return;
                }
                e_2.t("handleDecoderStatusUpdated :" + decoderRunning);
                monitor.decoderRunning = decoderRunning;
                monitor.changed = true;
                return;
            }
            case 4: {
                HashSet codecUpdate = (HashSet) message.obj;
                if (!monitor.running) {
                    e_2.i("codec status updated, but monitor is not running");
                    return;
                }
                e_2.t("handleCodecStatusUpdated");
                HashSet codecPids = monitor.codecPids;
                // The codec PID set is replaced as a whole rather than merged, so PIDs missing
                // from the update are removed.
                codecPids.clear();
                codecPids.addAll(codecUpdate);
                monitor.changed = true;
                return;
            }
            case 5: {
                HashSet playbackUpdate = (HashSet) message.obj;
                if (!monitor.running) {
                    e_2.i("audio playback status updated, but monitor is not running");
                    return;
                }
                e_2.t("handleAudioPlaybackStatusUpdated");
                HashSet playbackPids = monitor.playbackPids;
                playbackPids.clear();
                playbackPids.addAll(playbackUpdate);
                monitor.changed = true;
                return;
            }
            case 6: {
                // periodic check: media counts as playing when a playback PID also runs a codec
                MonitorCallback callback = monitor.callback;
                report:
                {
                    // Reports only when something changed since the last check: playing needs a
                    // running decoder and a PID in both sets, so playback {12, 40} with codec {40}
                    // reports playing.
                    if (callback != null && monitor.changed) {
                        boolean decoderRunning = monitor.decoderRunning;
                        HeadTrackingService core = callback.core;
                        if (decoderRunning) {
                            HashSet playbackPids = monitor.playbackPids;
                            if (playbackPids.size() <= 0) {
                                e_2.i("Audio Playback list empty");
                            } else {
                                HashSet codecPids = monitor.codecPids;
                                if (codecPids.size() > 0) {
                                    StringBuilder builder = new StringBuilder("Audio PID list :");
                                    for (Integer pid : (HashSet<Integer>) playbackPids) {
                                        builder.append(pid);
                                        builder.append(",");
                                    }
                                    builder.append("Codec running PID : ");
                                    for (Integer pid : (HashSet<Integer>) codecPids) {
                                        builder.append(pid);
                                        builder.append(",");
                                    }
                                    e_2.t(builder.toString());
                                    // The first shared PID sends what 4 and breaks out of the
                                    // labelled block, which skips the not-playing message below.
                                    for (Integer pid : (HashSet<Integer>) playbackPids) {
                                        if (codecPids.contains(pid)) {
                                            Handler coreHandler = core.handler;
                                            if (coreHandler != null) {
                                                coreHandler.obtainMessage(4).sendToTarget();
                                            }
                                            break report;
                                        }
                                        e_2.i("No Match:" + pid);
                                    }
                                } else {
                                    e_2.i("Codec running list empty");
                                }
                            }
                        }
                        // Reached when the decoder is off, either set is empty or no PID matched;
                        // what 5 reports that nothing is playing.
                        Handler fallbackHandler = core.handler;
                        if (fallbackHandler != null) {
                            fallbackHandler.obtainMessage(5).sendToTarget();
                        }
                    }
                }
                // changed is cleared and the check re-posted every 500 ms, whether or not a report
                // was sent.
                monitor.changed = false;
                monitor.handler.sendEmptyMessageDelayed(6, 500L);
                return;
            }
            default:
                e_2.i("Invalid msg");
                return;
        }
    }

    private void handleMessage12(Message message) {
        DebugLog.logAppended(new StringBuilder("mTTSControlHandler() : "), message.what, "Attic_NotificationTTSCore");
        int i = message.what;
        NotificationTtsCore notificationTtsCore = (NotificationTtsCore) this.target;
        // What 0 starts speech and 1 stops it; any other value is ignored.
        if (i != 0) {
            if (i != 1) {
                return;
            }
            DeviceUtils.logDebugOrInfo("Attic_NotificationTTSCore", "TTS_STOP");
            // A start still queued is removed before stopping, so a stop sent right after a start
            // keeps speech from beginning; stop is called only while speaking.
            removeMessages(0);
            if (notificationTtsCore.isSpeaking()) {
                notificationTtsCore.stop(true);
                return;
            }
            return;
        }
        DeviceUtils.logDebugOrInfo("Attic_NotificationTTSCore", "TTS_START");
        notificationTtsCore.start(true);
    }

    private void handleMessage13(Message message) {
        super.handleMessage(message);
        int i = message.what;
        // 1 starts accelerometer sampling, 2 stops it, and 3 carries one sample as a timestamp and
        // values pair.
        PedometerState pedometerState = (PedometerState) this.target;
        if (i != 1) {
            if (i == 2) {
                e_2.u("e", "handleStop");
                pedometerState.sensorManager.unregisterListener(pedometerState.sensorListener);
                pedometerState.running = false;
                return;
            }
            if (i != 3) {
                return;
            }
            // The sample's timestamp and values, copied from the sensor event when it arrived.
            Pair<Long, float[]> sample = (Pair<Long, float[]>) message.obj;
            long j = pedometerState.lastTimestamp;
            // Sensor timestamps are in nanoseconds, so the gap is divided by 1000000 to get
            // milliseconds; the first sample after start has no previous timestamp and counts as 0
            // ms.
            int i2 = j == 0L ? 0 : (int) ((sample.first - j) / 1000000L);
            pedometerState.lastTimestamp = sample.first;
            int i3 = pedometerState.elapsedMs + i2;
            pedometerState.elapsedMs = i3;
            int i4 = pedometerState.sampleCount + 1;
            pedometerState.sampleCount = i4;
            // Detection waits for more than 15 ms over one sample or more than 18 ms over several.
            // At 20 ms sampling the first sample after start gives 0 ms and waits; every later
            // sample gives 20 ms with a count of 1 and runs detection.
            if ((i4 == 1 && i3 > 15) || (i4 > 1 && i3 > 18)) {
                float[] copyOf = Arrays.copyOf(sample.second, 3);
                int elapsedMs = pedometerState.elapsedMs;
                // Only the first three values are passed to the step detector, together with the
                // milliseconds gathered since the last attempt.
                if (pedometerState.pedometer.DetectStep(copyOf, 1000.0f, elapsedMs) == Pedometer.StepResult.NORMAL) {
                    MultiCallback stepCallback = pedometerState.stepCallback;
                    if (stepCallback != null) {
                        e_2.u("e", "Step detected!");
                        long currentTimeMillis = System.currentTimeMillis();
                        ((RelativeQuat) stepCallback.target).lastStepTime = currentTimeMillis;
                        e_2.t("Align by step : step detected");
                    }
                }
                // Time and count reset after each attempt whether or not a step was found, so
                // every attempt covers only the samples since the previous one.
                pedometerState.elapsedMs = 0;
                pedometerState.sampleCount = 0;
                return;
            }
            return;
        }
        e_2.u("e", "handleStart");
        SensorManager sensorManager = pedometerState.sensorManager;
        // Without a default sensor of type 1 the start is logged as unsupported and the pedometer
        // stays stopped.
        Sensor defaultSensor = sensorManager.getDefaultSensor(1);
        if (defaultSensor == null) {
            e_2.j("e", "SW Pedometer is not supported : acc null");
            return;
        }
        // Counters are cleared before the listener is registered, so gaps never span a stop and a
        // restart.
        pedometerState.lastTimestamp = 0L;
        pedometerState.elapsedMs = 0;
        pedometerState.sampleCount = 0;
        UserInfo userInfo = PedometerState.DEFAULT_USER;
        Pedometer pedometer = pedometerState.pedometer;
        pedometer.Init(userInfo);
        pedometer.SetLcdStatus(Pedometer.Lcd.ON);
        // 20000 microseconds between samples is 20 ms, about 50 samples per second.
        sensorManager.registerListener(pedometerState.sensorListener, defaultSensor, 20000);
        pedometerState.running = true;
    }

    private void handleMessage14(Message message) {
        super.handleMessage(message);
        int i = message.what;
        RelativeQuat relativeQuat = (RelativeQuat) this.target;
        // 1 starts, 2 stops, 4 delivers an attitude whose arg1 of 1 sets a flag, and 5 delivers an
        // orientation sample for rotation detection.
        if (i == 1) {
            RelativeQuat.handleStart(relativeQuat);
            return;
        }
        if (i == 2) {
            // Stopping also stops the owned pedometer, and clearing the reference makes later
            // orientation samples be ignored.
            relativeQuat.pedometerState.handler.sendEmptyMessage(2);
            relativeQuat.sensorManager.unregisterListener(relativeQuat.sensorListener);
            relativeQuat.reference = null;
            relativeQuat.disabled = true;
            relativeQuat.startTime = -1L;
            return;
        }
        if (i == 4) {
            RelativeQuat.handleAttitude(relativeQuat, (float[]) message.obj, message.arg1 == 1);
            return;
        }
        // Orientation samples count only while a reference exists; other what values end here.
        if (i != 5 || relativeQuat.reference == null) {
            return;
        }
        relativeQuat.lastOrientation = (float[]) message.obj;
        // The third Euler angle of the orientation quaternion is the value compared with the
        // window's last yaw.
        float c = DmExecuteStarter.quaternionToEuler(relativeQuat.lastOrientation)[2];
        StepDetectorWindow stepDetectorWindow = relativeQuat.rotationWindow;
        float f = stepDetectorWindow.lastYaw;
        // a last yaw of 360 or more means there is no previous sample yet
        if (f < 360.0f) {
            float f2 = c - f;
            // The difference is wrapped into -180 to 180 degrees, so going from -170 to 170 counts
            // as -20 rather than 340.
            float f3 = f2 < -180.0f ? f2 + 360.0f : f2 > 180.0f ? f2 - 360.0f : f2;
            float f4 = stepDetectorWindow.angleThreshold;
            // Each step is +1, -1 or 0 depending on whether it passes the angle threshold in
            // either direction.
            int i2 = f3 > f4 ? 1 : f3 < (-f4) ? -1 : 0;
            if (i2 == 1) {
                stepDetectorWindow.positiveCount++;
            } else if (i2 == -1) {
                stepDetectorWindow.negativeCount++;
            }
            // The history keeps the last windowSize signs, and the positive and negative counts
            // are adjusted as entries leave, so they always match the window.
            LinkedList linkedList = stepDetectorWindow.history;
            linkedList.addLast(Integer.valueOf(i2));
            if (linkedList.size() > stepDetectorWindow.windowSize) {
                int intValue = ((Number) linkedList.removeFirst()).intValue();
                if (intValue == 1) {
                    stepDetectorWindow.positiveCount--;
                } else if (intValue == -1) {
                    stepDetectorWindow.negativeCount--;
                }
            }
        }
        stepDetectorWindow.lastYaw = c;
        boolean z = relativeQuat.rotating;
        int i3 = stepDetectorWindow.positiveCount;
        int i4 = stepDetectorWindow.countThreshold;
        boolean z2 = false;
        // Rotating when either count reaches countThreshold; if both do, the logged direction is
        // +1 because the positive count is checked first.
        int i5 = i3 >= i4 ? 1 : stepDetectorWindow.negativeCount < i4 ? 0 : -1;
        if (i5 != 0) {
            z2 = true;
        }
        relativeQuat.rotating = z2;
        // Logged only when the rotating state changes.
        if (z != z2) {
            e_2.t("Align by rotation:" + relativeQuat.rotating + " - mobile device rotating :" + i5);
        }
    }

    private void handleMessage15(Message message) {
        DeviceUtils.logSearchInfo("Attic_SearchResultPresenter", "SearchResult handleMessage what: " + message.what);
        // 0 starts a search, 1 clears results, 2 shows or hides the empty-state text, 3 and 4 add
        // the settings and tips result blocks, 5 toggles the no-result hint, and 6 removes results
        // by category.
        switch (message.what) {
            case 0: {
                SearchResultPresenter searchResultPresenter = (SearchResultPresenter) this.target;
                // a leading '#' searches setting items by tag
                if (searchResultPresenter.lastQuery.charAt(0) == '#') {
                    searchResultPresenter.lastQuery = searchResultPresenter.lastQuery.substring(1);
                    String tagQuery = searchResultPresenter.lastQuery;
                    DeviceUtils.logSearchInfo("Attic_SearchResultPresenter", "startSettingItemsForTagsSearch");
                    SearchQueryTask tagSearchTask = searchResultPresenter.queryTask;
                    Handler tagHandler = searchResultPresenter.handler;
                    if (tagSearchTask == null) {
                        searchResultPresenter.queryTask = new SearchQueryTask(searchResultPresenter, tagQuery, 1);
                    } else {
                        // The existing tag task is reused with the new query instead of creating
                        // another one.
                        tagSearchTask.query = tagQuery;
                        tagHandler.removeCallbacksAndMessages(tagSearchTask);
                    }
                    tagHandler.post(searchResultPresenter.queryTask);
                    return;
                }
                String query = searchResultPresenter.lastQuery;
                DeviceUtils.logSearchInfo("Attic_SearchResultPresenter", "startSearching");
                SearchQueryTask searchTask = searchResultPresenter.candidateTask;
                if (searchTask == null) {
                    searchResultPresenter.candidateTask = new SearchQueryTask(searchResultPresenter, query, 0);
                } else {
                    // A new task gets the query unchanged; an existing one gets it trimmed, unless
                    // trimming would leave it empty.
                    searchTask.query = !query.trim().isEmpty() ? query.trim() : query;
                }
                Handler searchHandler = searchResultPresenter.handler;
                // Everything pending on the presenter's handler is removed first, so only the
                // latest query's search runs.
                searchHandler.removeCallbacksAndMessages(null);
                searchHandler.post(searchResultPresenter.candidateTask);
                return;
            }
            case 1: {
                SearchResultActivity searchResultActivity = (SearchResultActivity) ((SearchResultPresenter) this.target).view;
                // The result list is cleared and the adapter rebuilt while holding the activity's
                // lock, the same lock held when results are removed by category.
                synchronized (searchResultActivity) {
                    searchResultActivity.searchResults.clear();
                    searchResultActivity.setupResultAdapter();
                }
                return;
            }
            case 2: {
                ((SearchResultActivity) ((SearchResultPresenter) this.target).view).setInitialViewVisible(false);
                // The bundle's visibility flag chooses between showing the formatted empty-state
                // text, with the query highlighted, and hiding it.
                BaseBundle data = message.getData();
                if (data.getBoolean("visibility")) {
                    SearchResultView searchResultView3 = ((SearchResultPresenter) this.target).view;
                    Object[] objArr = new Object[1];
                    String string = data.getString("query");
                    objArr[0] = string;
                    SearchResultActivity searchResultActivity = (SearchResultActivity) searchResultView3;
                    searchResultActivity.emptyStateText.setVisibility(0);
                    Spanned spanned = CharArrays.highlight(searchResultActivity, string,
                            String.format(searchResultActivity.getResources().getString(2131821377), objArr));
                    searchResultActivity.emptyStateText.setText(spanned);
                    return;
                }
                ((SearchResultActivity) ((SearchResultPresenter) this.target).view).emptyStateText.setVisibility(8);
                return;
            }
            case 3: {
                ((SearchResultActivity) ((SearchResultPresenter) this.target).view).setInitialViewVisible(false);
                SearchResultPresenter searchResultPresenter4 = (SearchResultPresenter) this.target;
                SearchResultView resultView = searchResultPresenter4.view;
                Object[] countArgs = new Object[1];
                AtticView settingsView = searchResultPresenter4.primaryResults;
                DeviceUtils.logDebugOrInfo("Attic_SettingsView", "createView: inside");
                // The adapter is built from the settings view's filtered items and query and is
                // also kept in its headerView field.
                ArrayList items = settingsView.filteredItems;
                String query = settingsView.queryText;
                RetailSupportHelper menuHost = settingsView.menuHost;
                Context context = settingsView.context;
                SettingItemsAdapter adapter = new SettingItemsAdapter(items, menuHost, query, context);
                settingsView.headerView = adapter;
                settingsView.recyclerView.setAdapter(adapter);
                settingsView.recyclerView.setLayoutManager(new LinearLayoutManager(context));
                try {
                    // The title shows one less than the number of filtered items: five items show
                    // 4. A failure while formatting is only logged, and the block is still added.
                    countArgs[0] = settingsView.filteredItems.size() - 1;
                    String count = String.format("%d", countArgs);
                    settingsView.titleView.setText(count);
                } catch (Exception e) {
                    DeviceUtils.logError("Attic_SettingsView", "SettingsView Exception in setting text " + e.getMessage());
                }
                View rootView = settingsView.rootView;
                ViewHolderItem item = new ViewHolderItem(rootView);
                ((SearchResultActivity) resultView).updateSearchResults(item, 0);
                return;
            }
            case 4: {
                ((SearchResultActivity) ((SearchResultPresenter) this.target).view).setInitialViewVisible(false);
                SearchResultPresenter searchResultPresenter5 = (SearchResultPresenter) this.target;
                SearchResultView resultView = searchResultPresenter5.view;
                Object[] countArgs = new Object[1];
                // Built like the settings block from the secondary results, except that the
                // adapter is not stored in a field.
                AtticView tipsView = searchResultPresenter5.secondaryResults;
                DeviceUtils.logDebugOrInfo("Attic_TipsView", "createView: inside");
                ArrayList items = tipsView.filteredItems;
                String query = tipsView.queryText;
                RetailSupportHelper menuHost = tipsView.menuHost;
                Context context = tipsView.context;
                SettingItemsAdapter adapter = new SettingItemsAdapter(items, menuHost, query, context);
                tipsView.recyclerView.setAdapter(adapter);
                tipsView.recyclerView.setLayoutManager(new LinearLayoutManager(context));
                try {
                    countArgs[0] = tipsView.filteredItems.size() - 1;
                    String count = String.format("%d", countArgs);
                    tipsView.titleView.setText(count);
                } catch (Exception e) {
                    DeviceUtils.logError("Attic_TipsView", "SettingsView Exception in setting text " + e.getMessage());
                }
                View rootView = tipsView.rootView;
                ViewHolderItem item = new ViewHolderItem(rootView);
                ((SearchResultActivity) resultView).updateSearchResults(item, 1);
                return;
            }
            case 5: {
                ((SearchResultActivity) ((SearchResultPresenter) this.target).view).setInitialViewVisible(false);
                SearchResultActivity searchResultActivity = (SearchResultActivity) ((SearchResultPresenter) this.target).view;
                DeviceUtils.logDebugOrInfo("Attic_SearchResultActivity", "checkConditionAndShowEmptyResult: inside");
                // searchHintLayout (the no-result view) is visible exactly when searchResults is empty.
                if (searchResultActivity.searchResults.isEmpty()) {
                    searchResultActivity.searchHintLayout.setVisibility(0);
                    return;
                }
                searchResultActivity.searchHintLayout.setVisibility(8);
                return;
            }
            case 6: {
                SearchResultView searchResultView4 = ((SearchResultPresenter) this.target).view;
                // When the category is 0 every result is removed; any other category leaves the
                // list unchanged, and the adapter is rebuilt in both cases.
                int i2 = message.getData().getInt("category");
                SearchResultActivity searchResultActivity4 = (SearchResultActivity) searchResultView4;
                synchronized (searchResultActivity4) {
                    Iterator it = searchResultActivity4.searchResults.iterator();
                    while (it.hasNext()) {
                        it.next();
                        if (i2 == 0) {
                            it.remove();
                        }
                    }
                    searchResultActivity4.setupResultAdapter();
                }
                return;
            }
            default:
                DeviceUtils.logSearchWarningTagged("Attic_SearchResultPresenter", "Default case");
                return;
        }
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        // Each kind goes to its private method; for kinds 0, 4 and any value outside 1 to 15 the
        // message is consumed and nothing happens.
        switch (this.kind) {
            case 0:
                // Kind 0 (the immersive app bar scroll) is left out: see ServiceMessageHandlerUnjoined.
                return;
            case 1:
                handleMessage1(message);
                return;
            case 2:
                handleMessage2(message);
                return;
            case 3:
                handleMessage3(message);
                return;
            case 4:
                // Kind 4 (the vendor date picker's header) is left out: see ServiceMessageHandlerUnjoined.
                return;
            case 5:
                handleMessage5(message);
                return;
            case 6:
                handleMessage6(message);
                return;
            case 7:
                handleMessage7(message);
                return;
            case 8:
                handleMessage8(message);
                return;
            case 9:
                handleMessage9(message);
                return;
            case 10:
                handleMessage10(message);
                return;
            case 11:
                handleMessage11(message);
                return;
            case 12:
                handleMessage12(message);
                return;
            case 13:
                handleMessage13(message);
                return;
            case 14:
                handleMessage14(message);
                return;
            case 15:
                handleMessage15(message);
                return;
            default:
                // Hover scrolling of a list is left out: see ServiceMessageHandlerUnjoined.
                return;
        }
    }
}
