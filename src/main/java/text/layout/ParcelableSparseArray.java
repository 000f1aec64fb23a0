/*
 * Holds int-keyed Parcelable values and moves them through a Parcel as a count, then a key array,
 * then a matching array of values. writeToParcel writes in that order and the Parcel constructor
 * reads in the same order, so the two must change together.
 */
package text.layout;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import app.coordinator.ParcelCreator;

public final class ParcelableSparseArray extends SparseArray implements Parcelable {
    public static final Parcelable.Creator<ParcelableSparseArray> CREATOR = new ParcelCreator(4);

    public ParcelableSparseArray(Parcel parcel, ClassLoader classLoader) {
        // The count is read first because it sets the key array length, and readIntArray expects
        // an array as long as the one that was written.
        int size = parcel.readInt();
        int[] keys = new int[size];
        parcel.readIntArray(keys);
        int i = 0;
        Parcelable[] values = parcel.readParcelableArray(classLoader);
        while (i < size) {
            // keys and values are parallel arrays, so keys[i] pairs with values[i].
            put(keys[i], values[i]);
            i++;
        }
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel parcel, int i) {
        int size = size();
        int[] keys = new int[size];
        Parcelable[] values = new Parcelable[size];
        for (int i2 = 0; i2 < size; i2++) {
            keys[i2] = keyAt(i2);
            // Every stored value must be Parcelable, or this cast throws ClassCastException while
            // writing.
            values[i2] = (Parcelable) valueAt(i2);
        }
        parcel.writeInt(size);
        parcel.writeIntArray(keys);
        parcel.writeParcelableArray(values, i);
    }

    public ParcelableSparseArray() {
    }
}
