/*
 * Parcels the saved states of a layout's children as a count, an id array and a parallel
 * Parcelable array, and rebuilds a SparseArray from them on read.
 */
package app.coordinator;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import app.state.SavedStateBase;

/** Saved state holding the saved states of the layout's children, keyed by view id. */
public final class CoordinatorSavedState extends SavedStateBase {
    public android.util.SparseArray childStates;

    public CoordinatorSavedState(android.os.Parcel source, ClassLoader loader) {
        super(source, loader);
        // Reads in the order writeToParcel writes, that is size, ids, then states, so both methods
        // must change together.
        final int size = source.readInt();
        final int[] ids = new int[size];
        source.readIntArray(ids);
        final Parcelable[] states = source.readParcelableArray(loader);
        // append keeps the ids in the order they were written, and since writing walks the
        // SparseArray by index, those ids are already ascending.
        childStates = new SparseArray(size);
        for (int i = 0; i < size; i++) {
            childStates.append(ids[i], states[i]);
        }
    }

    @Override
    public final void writeToParcel(android.os.Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null childStates is written as an empty set, so the reader gets a count of zero and
        // two empty arrays.
        final int size = childStates != null ? childStates.size() : 0;
        dest.writeInt(size);
        final int[] ids = new int[size];
        final Parcelable[] states = new Parcelable[size];
        for (int i = 0; i < size; i++) {
            ids[i] = childStates.keyAt(i);
            states[i] = (Parcelable) childStates.valueAt(i);
        }
        dest.writeIntArray(ids);
        dest.writeParcelableArray(states, flags);
    }

    public CoordinatorSavedState(Parcelable superState) {
        super(superState);
    }

    public static final Parcelable.Creator<CoordinatorSavedState> CREATOR = new app.coordinator.ParcelCreator(0);
}
