/*
 * Holds nine immutable values and writes them to a parcel as numbered fields 1 to 9 inside one
 * enclosing section. The reader built by CREATOR has to map the same numbers back to the same
 * values, so renumbering or reordering here changes the wire format.
 */
package accessory.link;

import android.os.Parcel;
import android.os.Parcelable;

import app.holder.ParcelCreatorFactory;
import app.parcel.AbstractParcelable;

public final class DeviceInfo extends AbstractParcelable {
    public static final Parcelable.Creator<DeviceInfo> CREATOR = new ParcelCreatorFactory(25);
    public final long timestamp;
    public final int type;
    public final long totalSize;
    public final String version;
    public final String path;
    public final int state;
    public final int errorCode;
    public final int major;
    public final int minor;

    /**
     * The arguments come in the same order as the parcel field numbers, not in the order the
     * fields are declared.
     */
    public DeviceInfo(int type, int major, int minor, long totalSize, long timestamp, String version, String path, int state, int errorCode) {
        this.type = type;
        this.major = major;
        this.minor = minor;
        this.totalSize = totalSize;
        this.timestamp = timestamp;
        this.version = version;
        this.path = path;
        this.state = state;
        this.errorCode = errorCode;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned position is passed to the closing call at the end, so every field write
        // must sit between the two calls.
        int sectionStart = com.bumptech.glide.c.beginParcelSection(parcel, 20293);
        // Int fields get a header with size 4 and long fields one with size 8. The two strings use
        // their own call, which takes no size.
        com.bumptech.glide.c.writeSectionHeader(parcel, 1, 4);
        parcel.writeInt(this.type);
        com.bumptech.glide.c.writeSectionHeader(parcel, 2, 4);
        parcel.writeInt(this.major);
        com.bumptech.glide.c.writeSectionHeader(parcel, 3, 4);
        parcel.writeInt(this.minor);
        com.bumptech.glide.c.writeSectionHeader(parcel, 4, 8);
        parcel.writeLong(this.totalSize);
        com.bumptech.glide.c.writeSectionHeader(parcel, 5, 8);
        parcel.writeLong(this.timestamp);
        com.bumptech.glide.c.writeString(parcel, 6, this.version);
        com.bumptech.glide.c.writeString(parcel, 7, this.path);
        com.bumptech.glide.c.writeSectionHeader(parcel, 8, 4);
        parcel.writeInt(this.state);
        com.bumptech.glide.c.writeSectionHeader(parcel, 9, 4);
        parcel.writeInt(this.errorCode);
        com.bumptech.glide.c.endParcelSection(parcel, sectionStart);
    }
}
