/*
 * Bundles a nested ModeParcel, two flags, a level and two optional int arrays, and writes them
 * into one parcel section as fields 1 to 6. The reader created by CREATOR has to expect the same
 * numbers, including fields that may be absent.
 */
package accessory.link;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractParcelable;

public final class StateParcel extends AbstractParcelable {
    public static final Parcelable.Creator<StateParcel> CREATOR = new ParcelCreator(0);

    public final ModeParcel config;
    public final boolean enabled;
    public final int level;
    public final int[] primaryIds;
    public final int[] secondaryIds;
    public final boolean silent;

    public StateParcel(ModeParcel config, boolean enabled, boolean silent, int[] primaryIds, int level, int[] secondaryIds) {
        this.config = config;
        this.enabled = enabled;
        this.silent = silent;
        this.primaryIds = primaryIds;
        this.level = level;
        this.secondaryIds = secondaryIds;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int sectionStart = com.bumptech.glide.c.beginParcelSection(parcel, 20293);
        // The nested parcelable is written as field 1, with the caller's flags passed through.
        com.bumptech.glide.c.writeParcelable(parcel, 1, this.config, flags);
        com.bumptech.glide.c.writeSectionHeader(parcel, 2, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        com.bumptech.glide.c.writeSectionHeader(parcel, 3, 4);
        parcel.writeInt(this.silent ? 1 : 0);
        int[] primary = this.primaryIds;
        // A null array writes nothing for field 4, so a reader must treat the missing field as
        // null, not as an empty array. Field 6 below works the same way.
        if (primary != null) {
            // The array is wrapped in its own start and end pair, unlike the fixed-size ints,
            // because its length varies.
            int primaryStart = com.bumptech.glide.c.beginParcelSection(parcel, 4);
            parcel.writeIntArray(primary);
            com.bumptech.glide.c.endParcelSection(parcel, primaryStart);
        }
        com.bumptech.glide.c.writeSectionHeader(parcel, 5, 4);
        parcel.writeInt(this.level);
        int[] secondary = this.secondaryIds;
        if (secondary != null) {
            int secondaryStart = com.bumptech.glide.c.beginParcelSection(parcel, 6);
            parcel.writeIntArray(secondary);
            com.bumptech.glide.c.endParcelSection(parcel, secondaryStart);
        }
        com.bumptech.glide.c.endParcelSection(parcel, sectionStart);
    }
}
