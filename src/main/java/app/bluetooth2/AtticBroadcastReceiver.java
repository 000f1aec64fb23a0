/*
 * Receives Android broadcasts for several unrelated features, and the integer given to the
 * constructor picks the branch of onReceive that the instance runs for its whole life. Branch 0
 * recomputes cached Bluetooth operation modes through OperationModeCache, and branch 1 passes LE
 * audio events to RenmeZoDeviceManager. Branches 3 and 4 react to bond removal and to device
 * configuration replies, which they parse into the shared FmmManager config. Branch 5 stops
 * ringing, branch 7 refreshes the touch-and-hold screen, and any value outside 0 to 7 handles
 * alarm start and stop events. The only state kept between broadcasts is the static last alert
 * alarm id, which the alarm branch reads and writes.
 */
package app.bluetooth2;

import app.accessory.auth.DeviceUtil;
import app.accessory.auth.ErrorLogger;
import app.command.message.Message2;
import debug.DebugLog;
import app.dispatch.TaskRunnable;
import app.analytics.AtticHelper;
import app.devicedb.DbHelper;
import app.findmy.FmmConfig;
import app.findmy.RingManager;
import app.renmezo.RenmeZoDeviceManager;
import app.renmezo.RenmeZoProxy;
import app.log.DeviceUtils;
import app.noise.UhmFwUtil;
import app.notification3.AlarmApp;
import app.notification3.NotificationManager2;
import app.notification3.NotificationMessage;
import app.notification3.NotificationTtsCore;
import app.notification3.TtsUtils;
import app.notification3.TokenTask;
import app.report.FmmManager;
import app.report.FmmReport;
import app.report.SetDeviceInfoReport;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.module.touchcontrols.TouchAndHoldActivity;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.Locale;

public final class AtticBroadcastReceiver extends BroadcastReceiver {
    // Selects which receiver behaviour onReceive runs
    public final int type;
    /**
     * Id of the last alarm start that was forwarded, or -1 after a stop; it is static, so every
     * alarm-branch instance shares it.
     */
    public static int lastAlertAlarmId = -1;
  
    /**
     * Takes the branch selector; any value other than 0 to 7 selects the alarm branch.
     */
    public AtticBroadcastReceiver(int i) {
        this.type = i;
    }

    private final void noop(Context context, Intent intent) {}
    
    /**
     * Dispatches on type first; most branches then switch on the action and ignore any action they
     * do not list.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    switch (this.type) {
    case 0: {
        // Every failure in this branch, including a missing device extra or an empty address,
        // lands in the catch below and is only logged, so no mode is updated for that intent.
        try {
          BluetoothDevice bluetoothDevice;
          bluetoothDevice = intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
          String address = bluetoothDevice.getAddress();
          // Stays -1 for an unrecognised action, which makes the second switch do nothing.
          int profile = -1;
          int state = intent.getIntExtra("android.bluetooth.profile.extra.STATE", -1);
          if (address == null || address.length() == 0) 
            throw new Exception("address is empty");
          // Maps the action to the argument slot of computeOperationMode that the intent's state
          // fills: 0 for headset, 1 for A2DP, 2 for RenmeZo.
          switch (intent.getAction()) {
        case "android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED":
          profile = 0;
          break;
        case "android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED":
          profile = 1;
          break;
        case "com.samsung.accessory.atticmgr.BluetoothRenmeZoDevice.ACTION_CONNECTION_STATE_CHANGED":
          profile = 2;
          break;
        default:
          break;
          }
          Integer integer;
          // Only addresses already in the cache are updated; the intent's state replaces one
          // profile's state and the other two are looked up live. For example, a cached mode of 2,
          // an A2DP state of 2 and a looked-up RenmeZo state of 2 give mode 1.
          switch (profile) {
            case 0:
              integer = OperationModeCache.getCachedMode(address);
              if (integer != null) {
                OperationModeCache.putOperationMode(OperationModeCache.computeOperationMode(address, integer, state, null, null), address);
              }
              break;
            case 1: 
              integer = OperationModeCache.getCachedMode(address);
              if (integer != null) {
                OperationModeCache.putOperationMode(OperationModeCache.computeOperationMode(address, integer, null, state, null), address);
              }
              break;
            case 2:
              integer = OperationModeCache.getCachedMode(address);
              if (integer != null) {
                OperationModeCache.putOperationMode(OperationModeCache.computeOperationMode(address, integer, null, null, state), address);
              }
              break;
            default:
              break;
          } 
        } catch (Throwable throwable) {
          // Only the message is logged; the intent is dropped and the cached mode stays as it was.
          Log.e("Attic_BluetoothOperationMode", "onReceive() : Exception : " + throwable.getMessage());
        } 
        break;
      }
    // Both LE audio actions end in onConnectionStateChangedInternal; an intent without a device is
    // logged and dropped.
    case 1: {
        BluetoothDevice bluetoothDevice;
        int i;
        switch (intent.getAction()) {
            case "android.bluetooth.action.LE_AUDIO_CONNECTION_STATE_CHANGED" :
                bluetoothDevice = intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
                if (bluetoothDevice != null) {
                    i = intent.getIntExtra("android.bluetooth.profile.extra.STATE", -1);
                    RenmeZoDeviceManager.onConnectionStateChangedInternal(bluetoothDevice, i);
                    break;
                }
                Log.e("Attic_BluetoothRenmeZoDevice", "onConnectionStateChanged() : device == null");
                break;
            case "android.bluetooth.action.LE_AUDIO_ACTIVE_DEVICE_CHANGED" :
                bluetoothDevice = intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
                if (bluetoothDevice != null) {
                    DeviceUtils.logDebugOrInfo("Attic_BluetoothRenmeZoDevice", "onActiveDeviceChanged()");
                    // For an active-device change the state is read back from RenmeZoProxy instead
                    // of from the intent.
                    RenmeZoDeviceManager.onConnectionStateChangedInternal(bluetoothDevice, RenmeZoProxy.getConnectionState(bluetoothDevice));
                    break;
                }
                Log.e("Attic_BluetoothRenmeZoDevice", "onActiveDeviceChanged() : device == null");
                break;
            default:
                break;
        }
        break;
      }
    // One-shot: the first broadcast unregisters this instance from the context, so it gets no
    // further broadcasts.
    case 2:
        Log.i("ApplicationTriggerReceiver", "onReceived()");
        if (context != null) {
        context.unregisterReceiver(this);
        Log.i("ApplicationTriggerReceiver", "ApplicationTriggerReceiver unRegistered");
        }
        break;
    case 3:
        // Only bond state changes are handled; every other action is just logged.
        DeviceUtils.logDebugOrInfo("Attic_FmmDeviceStatusReceiver", "onReceive() : " + intent.getAction());
        if (intent.getAction() != null && 
          intent.getAction().equals("android.bluetooth.device.action.BOND_STATE_CHANGED")) {

          // Integer.MIN_VALUE marks a missing extra, so it never equals a real bond state, and a
          // missing previous state still counts as a change.
          int bondState = intent.getIntExtra("android.bluetooth.device.extra.BOND_STATE", Integer.MIN_VALUE);
          int previous = intent.getIntExtra("android.bluetooth.device.extra.PREVIOUS_BOND_STATE", Integer.MIN_VALUE);

          BluetoothDevice renmeZoDevice = (BluetoothDevice)intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
          if (renmeZoDevice.getAddress().equals(UhmFwUtil.getLastBtAddress())) {
            // Bond state 10 is BluetoothDevice.BOND_NONE, and the previous-state check means the
            // event fires only when a bond has just been removed, not on a repeated BOND_NONE
            // report.
            if (bondState == 10 && bondState != previous)
                FmmManager.sendEvent(context, "REMOVE"); 
          } 
          // Checked separately from the address match above, so one removal can both send REMOVE
          // and set the notice flag.
          if (DbHelper.isRegistered(renmeZoDevice)) {
            if (bondState == 10 && bondState != previous)
                AtticHelper.putValue("fmm_check_notice_lost_device", Boolean.valueOf(true), renmeZoDevice.getAddress(), false); 
          } 
        } 
        break;
      case 4:
        switch (intent.getAction()) {
          case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_GET_FMM_CONFIG_RESP":
            {
                DeviceUtils.logDebugOrInfo("Attic_FmmDeviceStatusReceiver", "ACTION_MSG_ID_GET_FMM_CONFIG_RESP");
                // The payload is parsed little-endian into FmmManager.currentConfig in place: two
                // header bytes, then a left block and then a right block, each present only when
                // its flag is set.
                byte[] fmmConfig = intent.getByteArrayExtra("getFmmConfig");
                ByteBuffer buffer = ByteBuffer.wrap(fmmConfig).order(ByteOrder.LITTLE_ENDIAN);
                DeviceUtils.logDebugOrInfo("Attic_FmmManager", "responseGetDeviceInfo");
                FmmConfig config = FmmManager.currentConfig;
                if (Application.debugMode) {
                    // The payload carries secret keys, so only its size is logged
                    DeviceUtils.logDebugOrInfo("Attic_FmmManager", "GET_FMM_CONFIG : " + buffer.array().length + " bytes");
                }
                config.version = buffer.get();
                byte sides = buffer.get();
                // The left flag comes from ErrorLogger.upperNibble of the same byte that carries
                // the right flag; each flag must equal exactly 1.
                boolean hasLeft = ErrorLogger.upperNibble(sides) == 1;
                // Masks the low four bits, so 0x11 and 0x01 both mark a right block, while 0x10
                // marks only a left one.
                boolean hasRight = (byte) (sides & 0xf) == 1;
                // A payload shorter than the layout for its version makes a get call throw; the
                // catch keeps every field set so far, and onLoaded and the report below still run.
                try {
                    if (hasLeft) {
                        byte status = buffer.get();
                        // -1 (0xFF) marks the value as absent and stores an empty string; 1 stores
                        // Y and any other value stores N.
                        if (status != -1) {
                            config.leftFindingSupport = status == 1 ? "Y" : "N";
                        } else {
                            config.leftFindingSupport = "";
                        }
                        byte option = buffer.get();
                        if (option != -1) {
                            config.leftE2e = option == 1 ? "Y" : "N";
                        } else {
                            config.leftE2e = "";
                        }
                        // Keys are fixed 16-byte fields. From version 3 on they pass through
                        // FmmManager.decodeKey before the validity check, and a key that fails
                        // isValid is stored as an empty string.
                        byte[] secretKey = new byte[16];
                        buffer.get(secretKey);
                        if (Application.debugMode) {
                            DeviceUtils.logDebugOrInfo("Attic_FmmManager", "GET_FMM_CONFIG left_secret_key : " + secretKey.length + " bytes");
                        }
                        if (config.version < 3) {
                            config.leftSecretKey = FmmManager.isValid(secretKey) ? FmmManager.toKeyString(secretKey) : "";
                        } else {
                            byte[] decoded = FmmManager.decodeKey(secretKey);
                            config.leftSecretKey = FmmManager.isValid(decoded) ? FmmManager.toKeyString(decoded) : "";
                        }
                        // Read as a four-byte little-endian int; 0 is stored as -1.
                        int number = buffer.getInt();
                        config.leftMaxN = number == 0 ? -1 : number;
                        config.leftRegion = buffer.get();
                        // The length byte is signed, so 0x80 to 0xFF read as negative and Math.max
                        // turns them into an empty string, while values above the field size are
                        // cut to that size; for example, 40 in a version 2 payload gives min(40,
                        // 31) = 31 characters.
                        byte nameLength = buffer.get();
                        // The token field is 26 bytes before version 2 and 31 bytes from then on,
                        // and only version 2 and later append a 16-byte secondary key. The whole
                        // field is always consumed whatever the length byte says, so the next
                        // field starts at a fixed offset.
                        if (config.version < 2) {
                            byte[] name = new byte[26];
                            buffer.get(name);
                            int length = Math.min(nameLength, 26);
                            config.leftFmmToken = new String(name, 0, Math.max(length, 0));
                        } else {
                            byte[] name = new byte[31];
                            buffer.get(name);
                            int length = Math.min(nameLength, 31);
                            config.leftFmmToken = new String(name, 0, Math.max(length, 0));
                            byte[] secondaryKey = new byte[16];
                            buffer.get(secondaryKey);
                            if (config.version < 3) {
                                config.leftIv = FmmManager.isValid(secondaryKey) ? FmmManager.toKeyString(secondaryKey) : "";
                            } else {
                                byte[] decoded = FmmManager.decodeKey(secondaryKey);
                                config.leftIv = FmmManager.isValid(decoded) ? FmmManager.toKeyString(decoded) : "";
                            }
                        }
                        // Fixed 11-byte field, kept whole and decoded with the platform default
                        // charset only when isValid accepts it.
                        byte[] code = new byte[11];
                        buffer.get(code);
                        config.leftSn = FmmManager.isValid(code) ? new String(code) : "";
                        // Only versions above 3 carry this block: a flag byte, a length byte with
                        // 42 bytes of text, and a length byte with 120 bytes of text. So a left
                        // block is 61 bytes at version 1, 82 bytes at versions 2 and 3, and 247
                        // bytes from version 4.
                        if (config.version > 3) {
                            byte extraFlag = buffer.get();
                            if (extraFlag != -1) {
                                config.leftLostModeState = extraFlag == 1 ? "Y" : "N";
                            } else {
                                config.leftLostModeState = "";
                            }
                            byte shortLength = buffer.get();
                            byte[] shortText = new byte[42];
                            buffer.get(shortText);
                            int length = Math.min(shortLength, 42);
                            config.leftLostModePrefix = new String(shortText, 0, Math.max(length, 0));
                            byte longLength = buffer.get();
                            byte[] longText = new byte[120];
                            buffer.get(longText);
                            int length1 = Math.min(longLength, 120);
                            config.leftLostModeLink = new String(longText, 0, Math.max(length1, 0));
                        }
                    }
                    // Same layout as the left block and read straight after it; when there is no
                    // left block, this block starts at the third byte.
                    if (hasRight) {
                        byte status = buffer.get();
                        if (status != -1) {
                            config.rightFindingSupport = status == 1 ? "Y" : "N";
                        } else {
                            config.rightFindingSupport = "";
                        }
                        byte option = buffer.get();
                        if (option != -1) {
                            config.rightE2e = option == 1 ? "Y" : "N";
                        } else {
                            config.rightE2e = "";
                        }
                        byte[] secretKey = new byte[16];
                        buffer.get(secretKey);
                        if (config.version < 3) {
                            config.rightSecretKey = FmmManager.isValid(secretKey) ? FmmManager.toKeyString(secretKey) : "";
                        } else {
                            byte[] decoded = FmmManager.decodeKey(secretKey);
                            config.rightSecretKey = FmmManager.isValid(decoded) ? FmmManager.toKeyString(decoded) : "";
                        }
                        int number = buffer.getInt();
                        config.rightMaxN = number == 0 ? -1 : number;
                        config.rightRegion = buffer.get();
                        byte nameLength = buffer.get();
                        if (config.version < 2) {
                            byte[] name = new byte[26];
                            buffer.get(name);
                            int length = Math.min(nameLength, 26);
                            config.rightFmmToken = new String(name, 0, Math.max(length, 0));
                        } else {
                            byte[] name = new byte[31];
                            buffer.get(name);
                            int length = Math.min(nameLength, 31);
                            config.rightFmmToken = new String(name, 0, Math.max(length, 0));
                            byte[] secondaryKey = new byte[16];
                            buffer.get(secondaryKey);
                            if (config.version < 3) {
                                config.rightIv = FmmManager.isValid(secondaryKey) ? FmmManager.toKeyString(secondaryKey) : "";
                            } else {
                                byte[] decoded = FmmManager.decodeKey(secondaryKey);
                                config.rightIv = FmmManager.isValid(decoded) ? FmmManager.toKeyString(decoded) : "";
                            }
                        }
                        byte[] code = new byte[11];
                        buffer.get(code);
                        config.rightSn = FmmManager.isValid(code) ? new String(code) : "";
                        if (config.version > 3) {
                            byte extraFlag = buffer.get();
                            if (extraFlag != -1) {
                                config.rightLostModeState = extraFlag == 1 ? "Y" : "N";
                            } else {
                                config.rightLostModeState = "";
                            }
                            byte shortLength = buffer.get();
                            byte[] shortText = new byte[42];
                            buffer.get(shortText);
                            int length = Math.min(shortLength, 42);
                            config.rightLostModePrefix = new String(shortText, 0, Math.max(length, 0));
                            byte longLength = buffer.get();
                            byte[] longText = new byte[120];
                            buffer.get(longText);
                            int length1 = Math.min(longLength, 120);
                            config.rightLostModeLink = new String(longText, 0, Math.max(length1, 0));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs even when parsing stopped early, so after a short payload it sees the
                // fields parsed up to that point mixed with older values.
                config.onLoaded();
                String address = Application.coreService.deviceInfo.address;
                FmmConfig current = FmmManager.currentConfig;
                FmmReport report = new FmmReport(1, "GET_DEVICE_INFO", address);
                report.deviceAddress = address;
                // requestedConfig gets the same object as currentConfig, not a copy, so later
                // changes to one show in the other.
                FmmManager.requestedConfig = current;
                report.send(context);
                break;
            } 
          case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_SET_FMM_CONFIG_RESULT":
            {
                DeviceUtils.logDebugOrInfo("Attic_FmmDeviceStatusReceiver", "ACTION_MSG_ID_SET_FMM_CONFIG_RESULT");
                // Defaults to 1 when the extra is missing, which takes the rollback path.
                int result = intent.getIntExtra("response", 1);
                DeviceUtils.logDebugOrInfo("Attic_FmmManager", "responseSetDeviceInfo");
                // The report is sent before either follow-up, so it carries currentConfig.extra as
                // it was before any rollback.
                new SetDeviceInfoReport(result, Application.coreService.deviceInfo.address, FmmManager.currentConfig.extra).send(context);
                // 0 means success and sends a follow-up message to the device through coreService;
                // any other value replaces currentConfig with backupConfig and calls apply on it.
                if (result == 0) {
                    Application.coreService.sendMessage(new Message2((byte) -45));
                } else {
                    // Roll back to the saved configuration
                    (FmmManager.currentConfig = FmmManager.backupConfig).apply();
                }
                break;
            } 
          default:
            break;
        } 
        break;
      case 5: {
        // logAction logs the intent, and the switch below matches the string it returns.
        String action = DebugLog.logAction(intent, new StringBuilder("onReceive : "), "Attic_RingManager");

        switch (action) {
          case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_FIND_MY_EARBUDS_STOP":
            RingManager.stop("fromDevice");
            break;

          case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_CALL_STATE":
          case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_SCO_STATE_UPDATED":
            // Ringing stops only when DeviceUtil reports an active call; other call or SCO updates
            // leave it running.
            if (DeviceUtil.isCallActive())
                RingManager.stop(null); 
            break;

          case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED_BACKGROUND_FOTA":
          case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED":
            // The short toast appears only if ringing was in progress, but stop is called either
            // way; useAlternateText picks which of two text resources it shows.
            if (RingManager.isRinging)
                Toast.makeText(context, context.getResources().getString(DeviceUtil.useAlternateText() ? 2131821500 : 2131821499), 0).show(); 
            RingManager.stop(null);
            break;

          default:
            break;
        } 
        break;
      }
    // Type 6 ignores every broadcast.
    case 6:
      break;
    case 7:
      // Refreshes only while coreService reports state 2. It skips intents whose data's
      // scheme-specific part names this app's own package, while intents with no data still
      // refresh.
      if (Application.coreService.getConnectionState() != 2 || intent.getData() != null
          && intent.getData().getSchemeSpecificPart().equals(Application.instance.getPackageName())) {
        break;
      }
      TouchAndHoldActivity.refresh(context);
      break;
    default: {
      String action = intent.getAction();
      DebugLog.logValue("onReceive action:", action, "Attic_AlarmReceiver");
      String appId = AlarmApp.appId;
      // Both alarm actions are ignored unless TtsUtils.isAllowed accepts AlarmApp.appId.
      if (TtsUtils.isAllowed(0, appId, false)) {
        if (action.equals("com.samsung.sec.android.clockpackage.alarm.ALARM_STOPPED_IN_ALERT")) {
          // Clearing the id means the next start of any alarm, including the one just stopped, is
          // forwarded again.
          lastAlertAlarmId = -1;
          NotificationTtsCore notificationTtsCore = NotificationManager2.getInstance(context).ttsCore;
          LinkedList linkedList = notificationTtsCore.queue;
          // If speech is still queued, a TaskRunnable with argument 21 is posted after 5000 ms on
          // a Handler tied to the calling thread's looper.
          if (linkedList != null && linkedList.size() > 0)
            (new Handler()).postDelayed(new TaskRunnable(notificationTtsCore, context, 21, false), 5000L); 
        } else if (action.equals("com.samsung.sec.android.clockpackage.alarm.ALARM_STARTED_IN_ALERT")) {
          if (!TokenTask.isEnabled(AlarmApp.appId)) {
            DeviceUtils.logDebugOrInfo("Attic_AlarmReceiver", "is not enable");
          } else {
            // The id is -1 when the extra is missing, and the query below then asks for _id = -1.
            int _id = intent.getIntExtra("alertAlarmID", -1);
            Uri uri = Uri.parse("content://com.samsung.sec.android.clockpackage/alarm");
            NotificationMessage msg = null;
            Cursor cursor = null;
            try {
              ContentResolver contentResolver = context.getContentResolver();
              if (contentResolver != null && uri != null) {
                // The id is concatenated into the selection, and only the first row is used, with
                // columns 20 and 4 read by fixed index into alarmText and alarmTime.
                cursor = contentResolver.query(uri, null, "_id = " + _id, null, "alerttime ASC");
                if (cursor != null) {
                  // Each path out of this block closes the cursor, and the catch closes it too if
                  // a RuntimeException left it open.
                  if (cursor.moveToFirst() && cursor.getCount() > 0) {
                    String alarmText = cursor.getString(20);
                    int alarmTime = cursor.getInt(4);
                    cursor.close();
                    // A message is built only for non-null text and a positive time; the summary
                    // notification type sends time 0 instead of the alarm's time.
                    if (alarmText != null && alarmTime > 0) {
                      int time = TokenTask.getNotificationType(AlarmApp.appId).equals("summary") ? 0 : alarmTime;
                      NotificationMessage message = new NotificationMessage(4864, AlarmApp.appId,
                          context.getResources().getString(2131821255), null, alarmText, time);
                      message.log();
                      msg = message;
                    } else {
                      cursor.close();
                    }
                  } else {
                    cursor.close();
                  }
                }
              }
            } catch (RuntimeException e) {
              e.printStackTrace();
              if (cursor != null && !cursor.isClosed())
                cursor.close();
            }
            DeviceUtils.logDebugOrInfo("Attic_AlarmReceiver", "getAlarmMessage :" + msg);
            if (msg == null) {
              // Fall back to the current time as HHmm
              Date date = new Date(System.currentTimeMillis());
              DateFormat hourFormat = new SimpleDateFormat("HH", Locale.getDefault());
              DateFormat minuteFormat = new SimpleDateFormat("mm", Locale.getDefault());
              String hour = hourFormat.format(date);
              String minute = minuteFormat.format(date);
              // Packs the hour and minute into one number, for example 09:05 gives 9 * 100 + 5 =
              // 905; the summary type again sends 0.
              int hundreds = Integer.parseInt(hour) * 100;
              int now = Integer.parseInt(minute) + hundreds;
              int time = !TokenTask.getNotificationType(AlarmApp.appId).equals("summary") ? now : 0;
              msg = new NotificationMessage(4864, AlarmApp.appId, context.getResources().getString(2131821255), null,
                  null, time);
              DeviceUtils.logDebugOrInfo("Attic_AlarmReceiver", "makeAlarmMessage :" + msg);
            } 
            // Forwards at most once per alarm id in a row: a second start with the same id before
            // any stop is dropped, although the message is still built.
            if (lastAlertAlarmId != _id) {
              lastAlertAlarmId = _id;
              Intent intent2 = new Intent("com.samsung.accessory.atticmgr.service.UPDATE_VN_EVENT");
              intent2.putExtra("vn_extra_msg", msg);
              // The message goes as the vn_extra_msg extra of an UPDATE_VN_EVENT service intent,
              // which is started through DeviceUtil.
              DeviceUtil.startService(context, intent2);
            } 
          }
        } 
      } 
      break;
    }
      }
  }
  }
