/*
 * Wraps a BluetoothDevice, passed to the base class as its payload along with 1, and answers type,
 * enabled, label and rename calls according to mode. Mode 0 renames through reflected alias
 * methods. Mode 1 always reports nothing and refuses. Any other mode reads a metadata flag and
 * writes the name as a metadata record through reflected semSetMetadata. In that path validate
 * depends on isEnabled and on DeviceUtils.readDeviceMetadataByte, which supplies both the type and
 * the byte limit for the name. Each reflective call catches its own failures and logs them, so a
 * failure only shows as a false result.
 */
package bluetooth.metadata;

import app.accessory.auth.AddressFormatter;
import app.accessory.auth.ErrorLogger;
import app.log.DeviceUtils;
import app.request.BaseRequest;

import android.bluetooth.BluetoothDevice;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

public final class RemoteNameTask extends BaseRequest {

  /**
   * Picks the branch in every override: 0, 1, or any other value for the metadata path.
   */
  public final int mode;

  public RemoteNameTask(BluetoothDevice device, int mode) {
    super(1, device);
    this.mode = mode;
  }

  @Override
  public final int getType() {
    switch (mode) {
      case 0:
        return 62;
      case 1:
        return -1;
      default:
        // Other modes take the type from the device's metadata through DeviceUtils.
        return DeviceUtils.readDeviceMetadataByte((BluetoothDevice) payload);
    }
  }

  @Override
  public final boolean isEnabled() {
    switch (mode) {
      case 0:
        return true;
      case 1:
        return false;
      default:
        BluetoothDevice bluetoothDevice = (BluetoothDevice) this.payload;
        byte[] twoByteArray = DeviceUtils.toTwoByteArray(49414);
        byte[] metadata = null;
        try {
          // getMethod throws if the platform lacks this method; the catch below leaves metadata
          // null, which counts as disabled.
          Method declaredMethod = BluetoothDevice.class.getMethod("semGetMetadata", byte[].class);
          Object[] args = {twoByteArray};
          metadata = (byte[]) declaredMethod.invoke(bluetoothDevice, args);
        } catch (Throwable th) {
          Log.w("MetadataBluetoothDevice", "Exception : " + th);
        }
        // Enabled only when at least four bytes came back and the fourth equals 1; for example a
        // three-byte reply returns false.
        if (metadata == null || metadata.length <= 3 || metadata[3] != 1) {
          return false;
        }
        return true;
    }
  }

  @Override
  public final String toString() {
    switch (mode) {
      case 0:
        BluetoothDevice bluetoothDevice = (BluetoothDevice) payload;
        String address = AddressFormatter.format(bluetoothDevice.getAddress());
        // Modes 0 and default give the formatted address, or the text "null" when the formatter
        // returns null.
        return address == null ? "null" : address;
      case 1:
        return "null";
      default:
        BluetoothDevice bluetoothDevice2 = (BluetoothDevice) payload;
        String address2 = AddressFormatter.format(bluetoothDevice2.getAddress());
        return address2 == null ? "null" : address2;
    }
  }

  @Override
  public final boolean validate(String appInstanceName) {

    boolean nameChanged = false;
    Object aliasResult = null;
    byte[] byteArray = null;
    switch (mode) {
      case 0:
        BluetoothDevice bluetoothDevice = (BluetoothDevice) payload;
        Boolean fallbackResult = null;
        try {
          Method declaredMethod = BluetoothDevice.class.getMethod("semSetAlias", String.class);
          aliasResult = (Boolean) declaredMethod.invoke(bluetoothDevice, appInstanceName);
          ((Boolean) aliasResult).booleanValue();
        } catch (Throwable th) {
          ErrorLogger.log(th);
        }
        // Falls back to setAlias when semSetAlias is missing or threw, which leaves aliasResult
        // null. setAlias's Integer result counts as success only when it is 0, so 0 becomes TRUE
        // and 5 becomes FALSE.
        if (aliasResult == null) {
          try {
            Method declaredMethod2 = BluetoothDevice.class.getMethod("setAlias", String.class);
            Object invokeResult = declaredMethod2.invoke(bluetoothDevice, appInstanceName);
            fallbackResult = Boolean.valueOf(((Integer) invokeResult).intValue() == 0);
          } catch (Throwable th2) {
            ErrorLogger.log(th2);
          }
          aliasResult = fallbackResult;
        }
        // Both calls failing leaves null here, which reports false.
        return aliasResult == null ? false : ((Boolean) aliasResult).booleanValue();
      case 1:
        return false;
      default:
        // The metadata write is tried only when the device's flag says enabled; otherwise the
        // result is false.
        if (isEnabled()) {
          BluetoothDevice bluetoothDevice2 = (BluetoothDevice) payload;
          int i = DeviceUtils.readDeviceMetadataByte(bluetoothDevice2);
          // i is the largest number of UTF-8 bytes the device accepts for the name.
          if (i >= 1) {
            char[] charArray = appInstanceName.toCharArray();
            byte[] bytes = null;
            // Shorten the name until its UTF-8 form fits the maximum byte count
            for (int length = charArray.length; length > 0; length--) {
              // Drops one char from the end per pass. For "héllo" with limit 5, the full string
              // needs 6 bytes and "héll" needs 5, so "héll" is kept. An empty name skips the loop
              // and leaves bytes null.
              byte[] candidate = new String(charArray, 0, length).getBytes(StandardCharsets.UTF_8);
              if (candidate.length <= i) {
                bytes = candidate;
                break;
              }
            }
            if (bytes == null) {
              Log.e("Attic_RemoteNameChangeUtil", "changeRemoteName() : nameBytes == null");
            } else {
              ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
              try {
                // Record layout is a two-byte key, then one length byte, then the name bytes.
                byteArrayOutputStream.write(DeviceUtils.toTwoByteArray(776));
                byteArrayOutputStream.write((byte) bytes.length);
                byteArrayOutputStream.write(bytes);
              } catch (IOException e) {
                e.printStackTrace();
              }
              byteArray = byteArrayOutputStream.toByteArray();
              try {
                Method declaredMethod3 = BluetoothDevice.class.getMethod("semSetMetadata", byte[].class);
                Object[] args = {byteArray};
                // nameChanged becomes true only when the call returns TRUE; a thrown error leaves
                // it false.
                nameChanged = ((Boolean) declaredMethod3.invoke(bluetoothDevice2, args)).booleanValue();
              } catch (Throwable th3) {
                Log.w("MetadataBluetoothDevice", "Exception : " + th3);
              }
            }
          } else {
            Log.e("Attic_RemoteNameChangeUtil", "changeRemoteName() : maxByte < 1 (" + i + ")");
          }
          if (nameChanged) {
            return true;
          }
        }
        return false;
    }
  }

}
