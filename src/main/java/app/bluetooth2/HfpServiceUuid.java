/*
 * Holds one shared ParcelUuid constant parsed from a fixed UUID string.
 */
package app.bluetooth2;

import android.os.ParcelUuid;

public abstract class HfpServiceUuid {
  
  public static final ParcelUuid hfpUuid = ParcelUuid.fromString("0000111E-0000-1000-8000-00805F9B34FB");
}
