/*
 * Writes an OrderLocationInfo into an Android Parcel and rebuilds it, using an IdentityCollection
 * so an instance met twice in one parcel is stored once and comes back as the same object.
 * writeToParcel and the CREATOR each start a fresh collection, so this sharing only spans one
 * write or one read.
 */
package vn.obranix.sdk.booking.entity;

import app.dispatch.InvalidStateException;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

/**
 * Parcelable wrapper for OrderLocationInfo. Each record is an int id (-1 for null), then the phone number.
 */
public class OrderLocationInfo$$Parcelable implements Parcelable, ParcelWrapper<OrderLocationInfo> {
  private OrderLocationInfo value;

  public static final Parcelable.Creator<OrderLocationInfo$$Parcelable> CREATOR = new Parcelable.Creator<OrderLocationInfo$$Parcelable>() {
    @Override
    public OrderLocationInfo$$Parcelable createFromParcel(Parcel parcel) {
      return new OrderLocationInfo$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public OrderLocationInfo$$Parcelable[] newArray(int size) {
      return new OrderLocationInfo$$Parcelable[size];
    }
  };

  public OrderLocationInfo$$Parcelable(OrderLocationInfo value) {
    this.value = value;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(value, parcel, flags, new IdentityCollection());
  }

  public static void write(OrderLocationInfo value, Parcel parcel, int flags, IdentityCollection identities) {
    // getKey gives -1 for an instance not yet written; otherwise only the earlier id is written
    // and no fields follow.
    int existingId = identities.getKey(value);
    if (existingId != -1) {
      parcel.writeInt(existingId);
    } else if (value == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(identities.put(value));
      parcel.writeString(value.phoneNumber);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public OrderLocationInfo getParcel() {
    return value;
  }

  public static OrderLocationInfo read(Parcel parcel, IdentityCollection identities) {
    int id = parcel.readInt();
    if (identities.containsKey(id)) {
      if (identities.isReserved(id)) {
        throw new InvalidStateException("An instance loop was detected while building Parcelable and deserialization cannot continue.");
      }
      return identities.get(id);
    }
    if (id == -1) {
      return null;
    }
    // The id is reserved and the new object registered before its field is read, so a record that
    // points back to this one hits isReserved above and throws instead of recursing without end.
    int reservedId = identities.reserve();
    OrderLocationInfo value = new OrderLocationInfo();
    identities.put(reservedId, value);
    // Fields must be read in the order write puts them, and a field added to OrderLocationInfo
    // needs a matching line in both methods.
    value.phoneNumber = parcel.readString();
    identities.put(id, value);
    return value;
  }
}
