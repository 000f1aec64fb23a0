package parcel;

import android.os.Parcel;

/** A parcel that could not be read as the expected object; the message tells where. */
public class DependencyException extends RuntimeException {
    public DependencyException(String message, Parcel parcel) {
        super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
    }
}
