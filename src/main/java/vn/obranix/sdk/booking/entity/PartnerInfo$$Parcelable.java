/*
 * Moves a PartnerInfo through an Android Parcel. writeToParcel and CREATOR each start a fresh
 * IdentityCollection and call the static write or read. Those methods handle the name and key
 * strings themselves and pass the hub and order objects, with the same collection, to
 * PrimaryHub$$Parcelable and PrimaryOrder$$Parcelable. Each object's key is written before its
 * fields, and read consumes the fields in the order write emits them.
 */
package vn.obranix.sdk.booking.entity;

import app.dispatch.InvalidStateException;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class PartnerInfo$$Parcelable implements Parcelable, ParcelWrapper<vn.obranix.sdk.booking.entity.PartnerInfo> {

    public static final Parcelable.Creator<vn.obranix.sdk.booking.entity.PartnerInfo$$Parcelable> CREATOR = new Creator<vn.obranix.sdk.booking.entity.PartnerInfo$$Parcelable>() {
        @Override
        public vn.obranix.sdk.booking.entity.PartnerInfo$$Parcelable createFromParcel(Parcel parcel) {
            return new vn.obranix.sdk.booking.entity.PartnerInfo$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public vn.obranix.sdk.booking.entity.PartnerInfo$$Parcelable[] newArray(int size) {
            return new vn.obranix.sdk.booking.entity.PartnerInfo$$Parcelable[size];
        }
    };
    private vn.obranix.sdk.booking.entity.PartnerInfo partnerInfo$$0;

    public PartnerInfo$$Parcelable(vn.obranix.sdk.booking.entity.PartnerInfo partnerInfo$$0) {
        this.partnerInfo$$0 = partnerInfo$$0;
    }

    /**
     * Returns the instance already built for a repeated key. Otherwise it reserves a slot, stores
     * a blank PartnerInfo in it, and fills the four fields in write's order.
     */
    public static vn.obranix.sdk.booking.entity.PartnerInfo read(Parcel parcel$$0, IdentityCollection holder$$0) {
        int identity$$0 = parcel$$0.readInt();
        if (holder$$0.containsKey(identity$$0)) {
            if (holder$$0.isReserved(identity$$0)) {
                throw new InvalidStateException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (vn.obranix.sdk.booking.entity.PartnerInfo) holder$$0.get(identity$$0);
        }
        int reservation$$0 = holder$$0.reserve();
        vn.obranix.sdk.booking.entity.PartnerInfo partnerInfo$$1 = new vn.obranix.sdk.booking.entity.PartnerInfo();
        holder$$0.put(reservation$$0, partnerInfo$$1);
        // The order must stay apiKey, hubInfo, name, orderInfo to match write. The hub's nested
        // values sit between the two strings in the parcel, so reading name before hubInfo would
        // take the hub's bytes.
        partnerInfo$$1.apiKey = parcel$$0.readString();
        partnerInfo$$1.hubInfo = PrimaryHub$$Parcelable.read(parcel$$0, holder$$0);
        partnerInfo$$1.name = parcel$$0.readString();
        partnerInfo$$1.orderInfo = PrimaryOrder$$Parcelable.read(parcel$$0, holder$$0);
        // Stores the completed object under the key from the parcel, so later back-references
        // resolve to it.
        holder$$0.put(identity$$0, partnerInfo$$1);
        return partnerInfo$$1;
    }

    /**
     * A second reference to the same PartnerInfo within one collection writes only its key, since
     * getKey is -1 only for unseen objects. This keeps a repeated object single on both sides.
     */
    public static void write(vn.obranix.sdk.booking.entity.PartnerInfo partnerInfo$$2, Parcel parcel$$1, int flags$$0, IdentityCollection holder$$1) {
        int identity$$1 = holder$$1.getKey(partnerInfo$$2);
        if (identity$$1 != -1) {
            parcel$$1.writeInt(identity$$1);
            return;
        }
        parcel$$1.writeInt(holder$$1.put(partnerInfo$$2));
        parcel$$1.writeString(partnerInfo$$2.apiKey);
        PrimaryHub$$Parcelable.write(partnerInfo$$2.hubInfo, parcel$$1, flags$$0, holder$$1);
        parcel$$1.writeString(partnerInfo$$2.name);
        PrimaryOrder$$Parcelable.write(partnerInfo$$2.orderInfo, parcel$$1, flags$$0, holder$$1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$2, int flags$$1) {
        write(partnerInfo$$0, parcel$$2, flags$$1, new IdentityCollection());
    }

    @Override
    public vn.obranix.sdk.booking.entity.PartnerInfo getParcel() {
        return partnerInfo$$0;
    }
}
