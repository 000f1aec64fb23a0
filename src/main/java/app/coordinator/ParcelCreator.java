/*
 * Acts as one Parcelable creator for many saved-state types, and creatorId chooses which type each
 * method builds. Ids 0 to 13 each map to a fixed type, and any other id maps to ListState. Both
 * createFromParcel overloads and newArray switch on the same ids, so adding a type needs a
 * matching case in all three. The overload without a loader passes null wherever the other one
 * passes its loader.
 */
package app.coordinator;

import K3.u_2;

import app.recycler.ListState;
import app.scroll.ScrollState;
import app.slider.SliderState;
import app.state.SavedStateBase;

import android.os.Parcel;
import android.os.Parcelable;

import fota.selector.SelectionState;
import fota.selector.SelectorState;

/** Creator shared by several saved-state classes; {@code creatorId} selects the class. */
public final class ParcelCreator implements Parcelable.ClassLoaderCreator {
    /**
     * Fixed at construction; CoordinatorSavedState's CREATOR uses id 0.
     */
    public final int creatorId;

    public ParcelCreator(int creatorId) {
        this.creatorId = creatorId;
    }

    @Override
    public final Object createFromParcel(android.os.Parcel source) {
        switch (creatorId) {
            case 0: {
                // A null loader leaves Parcel to fall back on its default class loader for any
                // nested parcelables.
                return new app.coordinator.CoordinatorSavedState(source, null);
            }
            case 1: {
                return new app.bluetooth.BluetoothViewState(source, null);
            }
            case 2: {
                return new app.sheet.SheetState(source, null);
            }
            case 3: {
                return new text.layout.LayoutState(source, null);
            }
            case 4: {
                return new u_2(source, null);
            }
            case 5: {
                return new app.tabs.TabState(source, null);
            }
            case 6: {
                return new app.pager.PagerState(source, null);
            }
            case 7: {
                // ScrollState reads three values after its base state, in this order:
                // primaryValue, secondaryValue, then a nested Parcelable. The order must match how
                // they were written into the parcel.
                ScrollState v = new ScrollState(source, null);
                v.primaryValue = source.readInt();
                v.secondaryValue = source.readInt();
                v.nestedState = source.readParcelable(null);
                return v;
            }
            case 8: {
                return new SliderState(source, null);
            }
            case 9: {
                // This id stands for the shared empty state. A non-null superState in the parcel
                // is rejected with IllegalStateException; otherwise the single
                // SavedStateBase.EMPTY instance is returned instead of a new object.
                Parcelable p = source.readParcelable(null);
                if (p != null) {
                    throw new IllegalStateException("superState must be null");
                }
                return SavedStateBase.EMPTY;
            }
            case 10: {
                return new androidx.fragment.app.n_2(source, null);
            }
            case 11: {
                return new app.drawer.DrawerState(source, null);
            }
            case 12: {
                return new SelectorState(source, null);
            }
            case 13: {
                return new SelectionState(source, null);
            }
            // Every id outside 0 to 13 lands here, so an unknown id yields a ListState instead of
            // failing.
            default: {
                return new ListState(source, null);
            }
        }
    }

    @Override
    public final Object createFromParcel(android.os.Parcel source, ClassLoader loader) {
        switch (creatorId) {
            case 0: {
                return new app.coordinator.CoordinatorSavedState(source, loader);
            }
            case 1: {
                return new app.bluetooth.BluetoothViewState(source, loader);
            }
            case 2: {
                return new app.sheet.SheetState(source, loader);
            }
            case 3: {
                return new text.layout.LayoutState(source, loader);
            }
            case 4: {
                return new u_2(source, loader);
            }
            case 5: {
                return new app.tabs.TabState(source, loader);
            }
            case 6: {
                return new app.pager.PagerState(source, loader);
            }
            case 7: {
                // Same three trailing reads as the loaderless branch, but the nested state is read
                // with the supplied loader.
                ScrollState v = new ScrollState(source, loader);
                v.primaryValue = source.readInt();
                v.secondaryValue = source.readInt();
                v.nestedState = source.readParcelable(loader);
                return v;
            }
            case 8: {
                return new SliderState(source, loader);
            }
            case 9: {
                // Reads with the given loader; any non-null result throws, as in the loaderless
                // branch.
                Parcelable p = source.readParcelable(loader);
                if (p != null) {
                    throw new IllegalStateException("superState must be null");
                }
                return SavedStateBase.EMPTY;
            }
            case 10: {
                return new androidx.fragment.app.n_2(source, loader);
            }
            case 11: {
                return new app.drawer.DrawerState(source, loader);
            }
            case 12: {
                return new SelectorState(source, loader);
            }
            case 13: {
                return new SelectionState(source, loader);
            }
            default: {
                return new ListState(source, loader);
            }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (creatorId) {
            case 0: {
                return new app.coordinator.CoordinatorSavedState[size];
            }
            case 1: {
                return new app.bluetooth.BluetoothViewState[size];
            }
            case 2: {
                return new app.sheet.SheetState[size];
            }
            case 3: {
                return new text.layout.LayoutState[size];
            }
            case 4: {
                return new u_2[size];
            }
            case 5: {
                return new app.tabs.TabState[size];
            }
            case 6: {
                return new app.pager.PagerState[size];
            }
            case 7: {
                return new ScrollState[size];
            }
            case 8: {
                return new SliderState[size];
            }
            case 9: {
                // Arrays are typed to match each createFromParcel branch, and id 9 uses
                // SavedStateBase because its branch returns the shared EMPTY instance of that base
                // type.
                return new SavedStateBase[size];
            }
            case 10: {
                return new androidx.fragment.app.n_2[size];
            }
            case 11: {
                return new app.drawer.DrawerState[size];
            }
            case 12: {
                return new SelectorState[size];
            }
            case 13: {
                return new SelectionState[size];
            }
            default: {
                return new ListState[size];
            }
        }
    }
}
