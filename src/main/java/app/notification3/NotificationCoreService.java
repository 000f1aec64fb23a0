/*
 * At creation the service registers four receivers (car mode, headset plug, device connection,
 * messages), a call-log watcher, a telephony call-state listener and a cover listener, then posts
 * engine setup; onDestroy undoes these registrations. An incoming message is routed by type: alarm
 * and incoming-call messages are posted to the main handler as TtsRunnables that carry the last
 * call state, and all other messages are queued on ttsCore. Changes in call state stop speech
 * unless the phone is ringing. Ringing posts the caller's number, and going idle looks for a new
 * missed call.
 */
package app.notification3;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.service.CoreServiceController;
import com.samsung.android.sdk.cover.ScoverManager;

import app.dispatch.TaskRunnable;

/**
 * The service that reads messages aloud on the earbuds. Messages arrive as
 * "com.samsung.accessory.atticmgr.service.UPDATE_VN_EVENT" intents carrying a NotificationMessage
 * in "vn_extra_msg", either started (alarms) or broadcast (notifications); call state comes from
 * telephony. A message is read only while the earbuds are connected and worn, no wired headset is
 * plugged in and car mode is off.
 */
public final class NotificationCoreService extends Service {
    /**
     * This action is accepted both by onStartCommand and by receiver slot 3.
     */
    public static final String ACTION_UPDATE_VN_EVENT = "com.samsung.accessory.atticmgr.service.UPDATE_VN_EVENT";

    public Context context;
    public NotificationTtsCore ttsCore;
    public boolean carModeEnabled;
    public boolean headsetPlugged;
    public boolean coverSwitchState = true;
    /** Date of the latest missed call when the earbuds connected; older ones are not read. */
    public String lastMissedCallDate;
    /** The running service, while it runs. */
    public static NotificationCoreService instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One receiver per type; the slot index is the type passed to register and to CoreReceiver.
     */
    private final CoreReceiver[] receivers = new CoreReceiver[4];
    private PhoneStateListener phoneListener;
    private ScoverManager coverManager;
    private CoverStateListener coverListener;
    private MissedCallHandler missedCallHandler;
    /**
     * Starts at 0, which equals TelephonyManager.CALL_STATE_IDLE, until the listener reports a
     * state.
     */
    private int lastCallState;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        instance = this;
        // If no engine is available here, handleVnMessage drops every message.
        ttsCore = NotificationManager2.getInstance(this).ttsCore;
        register(0, "com.sec.android.automotive.drivelink.carmodechanged");
        register(1, Intent.ACTION_HEADSET_PLUG);
        register(2, "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_CONNECTED",
                "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED",
                "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED_BACKGROUND_FOTA");
        register(3, ACTION_UPDATE_VN_EVENT);
        missedCallHandler = new MissedCallHandler(this);
        missedCallHandler.register();
        // Marks the latest missed call as seen without announcing it, so calls missed before the
        // service started are not read.
        missedCallHandler.check(false);
        TelephonyManager telephony = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        if (telephony != null) {
            phoneListener = new PhoneCallListener(this);
            try {
                // Without permission, the error is only logged and lastCallState stays at its
                // initial value.
                telephony.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
            } catch (SecurityException e) {
                Log.e("Attic_NotificationCoreService", "no phone state permission");
            }
        }
        coverManager = new ScoverManager(this);
        coverListener = new CoverStateListener(this);
        coverManager.registerListener(coverListener);
        // Posted rather than run directly, so engine setup happens after onCreate returns.
        handler.post(new TtsInitRunnable(this, 0));
    }

    private void register(int type, String... actions) {
        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);
        }
        receivers[type] = new CoreReceiver(this, type);
        // On Android 13 and later the message receiver is registered as not exported, so it does
        // not receive broadcasts from other apps.
        if (type == 3 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receivers[type], filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receivers[type], filter);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_UPDATE_VN_EVENT.equals(intent.getAction())) {
            handleVnMessage(this, intent);
        }
        // START_STICKY lets the system restart the service with a null intent, which the check
        // above tolerates.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        for (CoreReceiver receiver : receivers) {
            if (receiver != null) {
                unregisterReceiver(receiver);
            }
        }
        TelephonyManager telephony = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        if (telephony != null && phoneListener != null) {
            telephony.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
        }
        coverManager.unregisterListener(coverListener);
        missedCallHandler.unregister();
        // Drops any pending TTS runnables so they cannot run after the service is gone.
        handler.removeCallbacksAndMessages(null);
        instance = null;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** A device connected: the engine is (re)made for the message type given, 4869 notifications. */
    public void handleDeviceConnected(int type) {
        Log.d("Attic_NotificationCoreService", "handleDeviceConnected() : 0x" + Integer.toHexString(type));
        if (ttsCore != null) {
            ttsCore.setRunning(true);
        }
        // Calls missed while disconnected are marked as seen rather than read.
        missedCallHandler.check(false);
        handler.post(new TtsInitRunnable(this, 0));
    }

    /** Hands a message intent made inside the app straight to the message handling. */
    public static void sendEvent(NotificationCoreService service, Intent intent) {
        handleVnMessage(service, intent);
    }

    /** True while the earbuds are connected and at least one is worn. */
    boolean canSpeak() {
        CoreServiceController core = Application.coreService;
        // Also false when the core service is absent, a wired headset is plugged in or car mode is
        // on.
        return core != null && core.isConnected() && core.deviceState.wearing && !headsetPlugged && !carModeEnabled;
    }

    public static void handleVnMessage(NotificationCoreService service, Intent intent) {
        NotificationMessage message = (NotificationMessage) intent.getSerializableExtra("vn_extra_msg");
        if (message == null || service.ttsCore == null) {
            return;
        }
        // Messages are logged before the speak check, so dropped ones appear in the log as well.
        message.log();
        if (!service.canSpeak()) {
            Log.d("Attic_NotificationCoreService", "earbuds not connected or not worn, message dropped");
            return;
        }
        switch (message.type) {
            case 4864: // alarm
                service.handler.post(new TtsRunnable(service, service.lastCallState, message, 0));
                break;
            case 4866: // incoming call
                service.handler.post(new TtsRunnable(service, service.lastCallState, message, 1));
                break;
            default: // notification, missed call
                service.ttsCore.add(message);
                break;
        }
    }

    public static void handleCallState(NotificationCoreService service, int state, String phoneNumber) {
        Log.d("Attic_NotificationCoreService", "onCallStateChanged() : " + state);
        service.lastCallState = state;
        if (service.ttsCore != null) {
            service.ttsCore.callState = state;
            // Any state other than ringing cuts off current speech, so reading never overlaps an
            // answered or ended call.
            if (state != TelephonyManager.CALL_STATE_RINGING && service.ttsCore.isSpeaking()) {
                service.ttsCore.stop(true);
            }
        }
        if (state == TelephonyManager.CALL_STATE_RINGING) {
            // Ringing posts the caller's number as task kind 18.
            service.handler.post(new TaskRunnable(service, 18, phoneNumber));
        } else if (state == TelephonyManager.CALL_STATE_IDLE) {
            // Going idle announces a new missed call, such as one that was just left unanswered.
            service.missedCallHandler.check();
        }
    }
}
