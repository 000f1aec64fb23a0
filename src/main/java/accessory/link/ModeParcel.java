package accessory.link;

import android.os.Parcel;
import android.os.Parcelable;

import app.holder.ParcelCreatorFactory;
import app.parcel.AbstractParcelable;

/**
 * Holds a type, two flags and two sizes and writes them to a parcel as fields 1 to 5, storing each
 * boolean as the int 1 or 0.
 */
public final class ModeParcel extends AbstractParcelable {
    public static final Parcelable.Creator<ModeParcel> CREATOR = new ParcelCreatorFactory(28);
    public final boolean enabled;
    public final int height;
    public final int type;
    public final boolean visible;
    public final int width;

    /**
     * The arguments come as type, width, height, enabled, visible, while the parcel order is type,
     * enabled, visible, width, height.
     */
    public ModeParcel(int type, int width, int height, boolean enabled, boolean visible) {
        this.type = type;
        this.enabled = enabled;
        this.visible = visible;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int sectionStart = com.bumptech.glide.c.beginParcelSection(parcel, 20293);
        com.bumptech.glide.c.writeSectionHeader(parcel, 1, 4);
        parcel.writeInt(this.type);
        com.bumptech.glide.c.writeSectionHeader(parcel, 2, 4);
        // Example: new ModeParcel(3, 640, 480, true, false) writes 3, 1, 0, 640, 480 in field
        // order.
        parcel.writeInt(this.enabled ? 1 : 0);
        com.bumptech.glide.c.writeSectionHeader(parcel, 3, 4);
        parcel.writeInt(this.visible ? 1 : 0);
        com.bumptech.glide.c.writeSectionHeader(parcel, 4, 4);
        parcel.writeInt(this.width);
        com.bumptech.glide.c.writeSectionHeader(parcel, 5, 4);
        parcel.writeInt(this.height);
        com.bumptech.glide.c.endParcelSection(parcel, sectionStart);
    }
}
