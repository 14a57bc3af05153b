/*
 * Moves a PublicKey through an Android Parcel. After the identity key, the nested Cod goes first
 * through Cod$$Parcelable with the same IdentityCollection, followed by the order code and key
 * strings. writeToParcel and CREATOR each start a fresh collection, so keys are scoped to one
 * parcel. read must consume exactly what write produced, in the same order.
 */
package vn.obranix.sdk.booking.entity;

import app.dispatch.InvalidStateException;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class PublicKey$$Parcelable implements Parcelable, ParcelWrapper<vn.obranix.sdk.booking.entity.PublicKey> {

    public static final Parcelable.Creator<vn.obranix.sdk.booking.entity.PublicKey$$Parcelable> CREATOR = new Creator<vn.obranix.sdk.booking.entity.PublicKey$$Parcelable>() {
        @Override
        public vn.obranix.sdk.booking.entity.PublicKey$$Parcelable createFromParcel(Parcel parcel) {
            return new vn.obranix.sdk.booking.entity.PublicKey$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public vn.obranix.sdk.booking.entity.PublicKey$$Parcelable[] newArray(int size) {
            return new vn.obranix.sdk.booking.entity.PublicKey$$Parcelable[size];
        }
    };
    private vn.obranix.sdk.booking.entity.PublicKey publicKey$$0;

    public PublicKey$$Parcelable(vn.obranix.sdk.booking.entity.PublicKey publicKey$$0) {
        this.publicKey$$0 = publicKey$$0;
    }

    /**
     * A key already present returns the stored instance. A key that is reserved but unfilled
     * throws, since the object it names is still under construction.
     */
    public static vn.obranix.sdk.booking.entity.PublicKey read(Parcel parcel$$0, IdentityCollection holder$$0) {
        int identity$$0 = parcel$$0.readInt();
        if (holder$$0.containsKey(identity$$0)) {
            if (holder$$0.isReserved(identity$$0)) {
                throw new InvalidStateException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (vn.obranix.sdk.booking.entity.PublicKey) holder$$0.get(identity$$0);
        }
        int reservation$$0 = holder$$0.reserve();
        vn.obranix.sdk.booking.entity.PublicKey publicKey$$1 = new vn.obranix.sdk.booking.entity.PublicKey();
        holder$$0.put(reservation$$0, publicKey$$1);
        // cod comes before the two strings, so the whole nested Cod payload must be consumed
        // before orderCode is read. Moving this read would shift both strings.
        publicKey$$1.cod = Cod$$Parcelable.read(parcel$$0, holder$$0);
        publicKey$$1.orderCode = parcel$$0.readString();
        publicKey$$1.publicKey = parcel$$0.readString();
        holder$$0.put(identity$$0, publicKey$$1);
        return publicKey$$1;
    }

    /**
     * getKey yields -1 for an unseen PublicKey, which is then registered and written in full; a
     * PublicKey already seen writes only its key.
     */
    public static void write(vn.obranix.sdk.booking.entity.PublicKey publicKey$$2, Parcel parcel$$1, int flags$$0, IdentityCollection holder$$1) {
        int identity$$1 = holder$$1.getKey(publicKey$$2);
        if (identity$$1 != -1) {
            parcel$$1.writeInt(identity$$1);
            return;
        }
        parcel$$1.writeInt(holder$$1.put(publicKey$$2));
        Cod$$Parcelable.write(publicKey$$2.cod, parcel$$1, flags$$0, holder$$1);
        parcel$$1.writeString(publicKey$$2.orderCode);
        parcel$$1.writeString(publicKey$$2.publicKey);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$2, int flags$$1) {
        // The collection starts empty, so this top-level write takes the full branch of write for
        // the wrapped object.
        write(publicKey$$0, parcel$$2, flags$$1, new IdentityCollection());
    }

    @Override
    public vn.obranix.sdk.booking.entity.PublicKey getParcel() {
        return publicKey$$0;
    }
}
