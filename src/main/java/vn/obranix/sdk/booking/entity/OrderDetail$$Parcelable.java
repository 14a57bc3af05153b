/*
 * Converts an OrderDetail to and from an Android Parcel. writeToParcel calls the static write with
 * a fresh IdentityCollection, and CREATOR.createFromParcel calls the static read with another
 * fresh one. The nested pickup and drop-off locations go to OrderLocationInfo$$Parcelable with
 * that same collection, so identity keys cover the whole object graph of one parcel. read must
 * consume values in exactly the order write produced them, starting with the identity int.
 */
package vn.obranix.sdk.booking.entity;

import app.dispatch.InvalidStateException;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class OrderDetail$$Parcelable implements Parcelable, ParcelWrapper<vn.obranix.sdk.booking.entity.OrderDetail> {

    /**
     * Android looks up this public static field by name when it recreates the wrapper. Each call
     * starts its own IdentityCollection, so keys from one parcel never mix with another.
     */
    public static final Parcelable.Creator<vn.obranix.sdk.booking.entity.OrderDetail$$Parcelable> CREATOR = new Creator<vn.obranix.sdk.booking.entity.OrderDetail$$Parcelable>() {
        @Override
        public vn.obranix.sdk.booking.entity.OrderDetail$$Parcelable createFromParcel(Parcel parcel) {
            return new vn.obranix.sdk.booking.entity.OrderDetail$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public vn.obranix.sdk.booking.entity.OrderDetail$$Parcelable[] newArray(int size) {
            return new vn.obranix.sdk.booking.entity.OrderDetail$$Parcelable[size];
        }
    };
    /**
     * The wrapped instance, exactly as the caller passed it; getParcel returns it and
     * writeToParcel writes it.
     */
    private vn.obranix.sdk.booking.entity.OrderDetail orderDetail$$0;

    public OrderDetail$$Parcelable(vn.obranix.sdk.booking.entity.OrderDetail orderDetail$$0) {
        this.orderDetail$$0 = orderDetail$$0;
    }

    /**
     * Reads one OrderDetail, or a back-reference to one already read from this parcel. The leading
     * int is the key the writer assigned. If holder$$0 already has an object for that key, the
     * method returns that object instead of reading fields, so two references written to one
     * instance come back as one instance.
     */
    public static vn.obranix.sdk.booking.entity.OrderDetail read(Parcel parcel$$0, IdentityCollection holder$$0) {
        int identity$$0 = parcel$$0.readInt();
        if (holder$$0.containsKey(identity$$0)) {
            // A key that is reserved but not yet filled means a read re-entered an object still
            // being built. That cannot be resolved here, so it stops with an exception.
            if (holder$$0.isReserved(identity$$0)) {
                throw new InvalidStateException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (vn.obranix.sdk.booking.entity.OrderDetail) holder$$0.get(identity$$0);
        }
        // Reserve a slot, then fill it with the blank instance before reading any field. A nested
        // read that refers back to this key then finds the partly built object instead of tripping
        // the reserved check.
        int reservation$$0 = holder$$0.reserve();
        vn.obranix.sdk.booking.entity.OrderDetail orderDetail$$1 = new vn.obranix.sdk.booking.entity.OrderDetail();
        holder$$0.put(reservation$$0, orderDetail$$1);
        // Field order here must match write step for step. The Parcel holds no field names, so
        // moving one read makes every later read take the bytes meant for another field.
        orderDetail$$1.orderType = parcel$$0.readString();
        orderDetail$$1.dropOffHubCode = parcel$$0.readString();
        orderDetail$$1.created = parcel$$0.readLong();
        orderDetail$$1.goodsCategory = parcel$$0.readString();
        orderDetail$$1.orderStatus = parcel$$0.readString();
        orderDetail$$1.cashAdvancedAmount = parcel$$0.readLong();
        orderDetail$$1.discount = parcel$$0.readLong();
        orderDetail$$1.pickupHubCode = parcel$$0.readString();
        orderDetail$$1.paymentType = parcel$$0.readString();
        orderDetail$$1.route = parcel$$0.readString();
        orderDetail$$1.partnerWaybill = parcel$$0.readString();
        orderDetail$$1.totalFee = parcel$$0.readLong();
        orderDetail$$1.codAmount = parcel$$0.readLong();
        orderDetail$$1.orderCode = parcel$$0.readString();
        // Nested locations reuse holder$$0, so their keys come from the same sequence as this
        // object's key.
        orderDetail$$1.dropOffInfo = OrderLocationInfo$$Parcelable.read(parcel$$0, holder$$0);
        orderDetail$$1.id = parcel$$0.readLong();
        orderDetail$$1.pickupInfo = OrderLocationInfo$$Parcelable.read(parcel$$0, holder$$0);
        orderDetail$$1.updated = parcel$$0.readLong();
        // Records the finished object under the key read from the parcel, so later back-references
        // to it resolve.
        holder$$0.put(identity$$0, orderDetail$$1);
        return orderDetail$$1;
    }

    /**
     * Writes each object once per IdentityCollection. getKey returns -1 for an object not yet
     * seen; that object is registered and its fields follow. For a seen object only its existing
     * key is written, and the read side turns that key back into the same instance.
     */
    public static void write(vn.obranix.sdk.booking.entity.OrderDetail orderDetail$$2, Parcel parcel$$1, int flags$$0, IdentityCollection holder$$1) {
        int identity$$1 = holder$$1.getKey(orderDetail$$2);
        if (identity$$1 != -1) {
            parcel$$1.writeInt(identity$$1);
            return;
        }
        // put registers the object and returns its new key. The key is written first so read can
        // reserve the matching slot before any field.
        parcel$$1.writeInt(holder$$1.put(orderDetail$$2));
        parcel$$1.writeString(orderDetail$$2.orderType);
        parcel$$1.writeString(orderDetail$$2.dropOffHubCode);
        parcel$$1.writeLong(orderDetail$$2.created);
        parcel$$1.writeString(orderDetail$$2.goodsCategory);
        parcel$$1.writeString(orderDetail$$2.orderStatus);
        parcel$$1.writeLong(orderDetail$$2.cashAdvancedAmount);
        parcel$$1.writeLong(orderDetail$$2.discount);
        parcel$$1.writeString(orderDetail$$2.pickupHubCode);
        parcel$$1.writeString(orderDetail$$2.paymentType);
        parcel$$1.writeString(orderDetail$$2.route);
        parcel$$1.writeString(orderDetail$$2.partnerWaybill);
        parcel$$1.writeLong(orderDetail$$2.totalFee);
        parcel$$1.writeLong(orderDetail$$2.codAmount);
        parcel$$1.writeString(orderDetail$$2.orderCode);
        // flags$$0 and holder$$1 pass through so nested writes share this parcel's key space.
        OrderLocationInfo$$Parcelable.write(orderDetail$$2.dropOffInfo, parcel$$1, flags$$0, holder$$1);
        parcel$$1.writeLong(orderDetail$$2.id);
        OrderLocationInfo$$Parcelable.write(orderDetail$$2.pickupInfo, parcel$$1, flags$$0, holder$$1);
        parcel$$1.writeLong(orderDetail$$2.updated);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$2, int flags$$1) {
        write(orderDetail$$0, parcel$$2, flags$$1, new IdentityCollection());
    }

    @Override
    public vn.obranix.sdk.booking.entity.OrderDetail getParcel() {
        return orderDetail$$0;
    }
}
