/*
 * Parcels a PrimaryOrder, which has no fields, so each record is a single int: -1 for null, an
 * earlier id for an instance already written in the same parcel, or a new id from the
 * IdentityCollection. Reading with a fresh collection gives back either a new empty PrimaryOrder
 * or null.
 */
package vn.obranix.sdk.booking.entity;

import app.dispatch.InvalidStateException;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

/**
 * Parcelable wrapper for PrimaryOrder. Each record is an int id (-1 for null); the order has no fields.
 */
public class PrimaryOrder$$Parcelable implements Parcelable, ParcelWrapper<PrimaryOrder> {
  private PrimaryOrder value;

  public static final Parcelable.Creator<PrimaryOrder$$Parcelable> CREATOR = new Parcelable.Creator<PrimaryOrder$$Parcelable>() {
    @Override
    public PrimaryOrder$$Parcelable createFromParcel(Parcel parcel) {
      return new PrimaryOrder$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public PrimaryOrder$$Parcelable[] newArray(int size) {
      return new PrimaryOrder$$Parcelable[size];
    }
  };

  public PrimaryOrder$$Parcelable(PrimaryOrder value) {
    this.value = value;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(value, parcel, flags, new IdentityCollection());
  }

  public static void write(PrimaryOrder value, Parcel parcel, int flags, IdentityCollection identities) {
    int existingId = identities.getKey(value);
    if (existingId != -1) {
      parcel.writeInt(existingId);
    } else if (value == null) {
      parcel.writeInt(-1);
    } else {
      // Nothing follows the id; any field added to PrimaryOrder must be written here and read in
      // the same order in read.
      parcel.writeInt(identities.put(value));

    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public PrimaryOrder getParcel() {
    return value;
  }

  public static PrimaryOrder read(Parcel parcel, IdentityCollection identities) {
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
    // Reserving and registering before any field reads lets an instance loop be reported through
    // isReserved; with no fields, the record's own id is registered right after.
    int reservedId = identities.reserve();
    PrimaryOrder value = new PrimaryOrder();
    identities.put(reservedId, value);

    identities.put(id, value);
    return value;
  }
}
