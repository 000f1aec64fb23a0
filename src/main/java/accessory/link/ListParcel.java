/*
 * Wraps an int code and a list and writes them as fields 1 and 2 of one parcel section.
 */
package accessory.link;

import android.os.Parcel;
import android.os.Parcelable;

import app.holder.ParcelCreatorFactory;
import app.parcel.AbstractParcelable;

import java.util.List;

public final class ListParcel extends AbstractParcelable {
    public static final Parcelable.Creator<ListParcel> CREATOR = new ParcelCreatorFactory(24);
    public final int code;
    /**
     * Not final, so the list can be replaced after construction; writeToParcel sends whatever list
     * is held at that moment.
     */
    public List items;

    public ListParcel(int code, List items) {
        this.code = code;
        this.items = items;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int sectionStart = com.bumptech.glide.c.beginParcelSection(parcel, 20293);
        com.bumptech.glide.c.writeSectionHeader(parcel, 1, 4);
        parcel.writeInt(this.code);
        com.bumptech.glide.c.writeTypedList(parcel, 2, this.items);
        com.bumptech.glide.c.endParcelSection(parcel, sectionStart);
    }
}
