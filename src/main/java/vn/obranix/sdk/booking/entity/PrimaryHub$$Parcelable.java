/*
 * Moves a PrimaryHub through an Android Parcel as a flat run of strings, doubles and one int,
 * preceded by the object's identity key. writeToParcel and CREATOR each start a fresh
 * IdentityCollection. write emits each unseen hub in full and writes only the key for repeats;
 * read turns keys back into instances. Unlike the other wrappers here it has no nested objects, so
 * every field is handled inline.
 */
package vn.obranix.sdk.booking.entity;

import app.dispatch.InvalidStateException;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class PrimaryHub$$Parcelable implements Parcelable, ParcelWrapper<vn.obranix.sdk.booking.entity.PrimaryHub> {

    public static final Parcelable.Creator<vn.obranix.sdk.booking.entity.PrimaryHub$$Parcelable> CREATOR = new Creator<vn.obranix.sdk.booking.entity.PrimaryHub$$Parcelable>() {
        @Override
        public vn.obranix.sdk.booking.entity.PrimaryHub$$Parcelable createFromParcel(Parcel parcel) {
            return new vn.obranix.sdk.booking.entity.PrimaryHub$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public vn.obranix.sdk.booking.entity.PrimaryHub$$Parcelable[] newArray(int size) {
            return new vn.obranix.sdk.booking.entity.PrimaryHub$$Parcelable[size];
        }
    };
    private vn.obranix.sdk.booking.entity.PrimaryHub primaryHub$$0;

    public PrimaryHub$$Parcelable(vn.obranix.sdk.booking.entity.PrimaryHub primaryHub$$0) {
        this.primaryHub$$0 = primaryHub$$0;
    }

    /**
     * Returns the already-built hub for a repeated key. A key that is reserved but still empty
     * means a read loop and throws. Otherwise the blank hub is stored under its reservation first
     * and then filled.
     */
    public static vn.obranix.sdk.booking.entity.PrimaryHub read(Parcel parcel$$0, IdentityCollection holder$$0) {
        int identity$$0 = parcel$$0.readInt();
        if (holder$$0.containsKey(identity$$0)) {
            if (holder$$0.isReserved(identity$$0)) {
                throw new InvalidStateException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (vn.obranix.sdk.booking.entity.PrimaryHub) holder$$0.get(identity$$0);
        }
        int reservation$$0 = holder$$0.reserve();
        vn.obranix.sdk.booking.entity.PrimaryHub primaryHub$$1 = new vn.obranix.sdk.booking.entity.PrimaryHub();
        holder$$0.put(reservation$$0, primaryHub$$1);
        primaryHub$$1.endWorkingHour = parcel$$0.readString();
        primaryHub$$1.code = parcel$$0.readString();
        primaryHub$$1.address = parcel$$0.readString();
        // lat and lng are both raw doubles, so their positions matter. Swapping these two reads
        // would exchange the coordinates without any error.
        primaryHub$$1.lng = parcel$$0.readDouble();
        primaryHub$$1.name = parcel$$0.readString();
        primaryHub$$1.type = parcel$$0.readString();
        primaryHub$$1.message = parcel$$0.readString();
        primaryHub$$1.lat = parcel$$0.readDouble();
        // live travels as an int: write stores 1 for true and 0 for false, and any value other
        // than 1 reads back as false.
        primaryHub$$1.live = parcel$$0.readInt() == 1;
        primaryHub$$1.startWorkingHour = parcel$$0.readString();
        holder$$0.put(identity$$0, primaryHub$$1);
        return primaryHub$$1;
    }

    /**
     * Field order must mirror read exactly: endWorkingHour first, startWorkingHour last, and the
     * coordinates and live flag at the same positions.
     */
    public static void write(vn.obranix.sdk.booking.entity.PrimaryHub primaryHub$$2, Parcel parcel$$1, int flags$$0, IdentityCollection holder$$1) {
        int identity$$1 = holder$$1.getKey(primaryHub$$2);
        if (identity$$1 != -1) {
            parcel$$1.writeInt(identity$$1);
            return;
        }
        // The key goes first so read can look it up before touching any field.
        parcel$$1.writeInt(holder$$1.put(primaryHub$$2));
        parcel$$1.writeString(primaryHub$$2.endWorkingHour);
        parcel$$1.writeString(primaryHub$$2.code);
        parcel$$1.writeString(primaryHub$$2.address);
        parcel$$1.writeDouble(primaryHub$$2.lng);
        parcel$$1.writeString(primaryHub$$2.name);
        parcel$$1.writeString(primaryHub$$2.type);
        parcel$$1.writeString(primaryHub$$2.message);
        parcel$$1.writeDouble(primaryHub$$2.lat);
        parcel$$1.writeInt(primaryHub$$2.live ? 1 : 0);
        parcel$$1.writeString(primaryHub$$2.startWorkingHour);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$2, int flags$$1) {
        write(primaryHub$$0, parcel$$2, flags$$1, new IdentityCollection());
    }

    @Override
    public vn.obranix.sdk.booking.entity.PrimaryHub getParcel() {
        return primaryHub$$0;
    }
}
