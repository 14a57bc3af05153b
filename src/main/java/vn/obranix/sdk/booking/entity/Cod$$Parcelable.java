package vn.obranix.sdk.booking.entity;

import app.dispatch.InvalidStateException;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

/**
 * Parcelable wrapper that writes a Cod to an Android Parcel and reads it back, keeping shared
 * references intact. Each object gets an id in an IdentityCollection: its first write stores the
 * id and then the fields, and any repeat write stores only the id. Example: writing the same Cod
 * twice with one IdentityCollection writes the fields once, and reading gives back one shared
 * instance. write and read must handle fields in the same order.
 */
public class Cod$$Parcelable implements Parcelable, ParcelWrapper<vn.obranix.sdk.booking.entity.Cod> {
  private vn.obranix.sdk.booking.entity.Cod cod;

  public static final Parcelable.Creator<vn.obranix.sdk.booking.entity.Cod$$Parcelable> CREATOR = new Parcelable.Creator<vn.obranix.sdk.booking.entity.Cod$$Parcelable>() {
    @Override
    public vn.obranix.sdk.booking.entity.Cod$$Parcelable createFromParcel(Parcel parcel) {
      // Every top-level read starts with a new IdentityCollection, so ids are only valid within
      // one parcel.
      return new vn.obranix.sdk.booking.entity.Cod$$Parcelable(Cod$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public vn.obranix.sdk.booking.entity.Cod$$Parcelable[] newArray(int size) {
      return new vn.obranix.sdk.booking.entity.Cod$$Parcelable[size];
    }
  };

  public Cod$$Parcelable(vn.obranix.sdk.booking.entity.Cod cod) {
    this.cod = cod;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(cod, parcel, flags, new IdentityCollection());
  }

  public static void write(vn.obranix.sdk.booking.entity.Cod cod, Parcel parcel, int flags, IdentityCollection identities) {
    // A value of -1 means this Cod has not been written yet in this pass.
    int existingId = identities.getKey(cod);
    if (existingId != -1) {
      parcel.writeInt(existingId);
    } else {
      parcel.writeInt(identities.put(cod));
      // Field order, codAmount as a long and then paid as an int of 1 or 0, must match the order
      // read uses.
      parcel.writeLong(cod.codAmount);
      parcel.writeInt(cod.paid ? 1 : 0);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public vn.obranix.sdk.booking.entity.Cod getParcel() {
    return cod;
  }

  public static vn.obranix.sdk.booking.entity.Cod read(Parcel parcel, IdentityCollection identities) {
    // The first int is always an identity id, whether it is followed by fields or is only a
    // back-reference.
    int id = parcel.readInt();
    if (identities.containsKey(id)) {
      // A reserved id is still being built, so meeting it again means a reference loop, and
      // reading cannot continue.
      if (identities.isReserved(id)) {
        throw new InvalidStateException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (vn.obranix.sdk.booking.entity.Cod) identities.get(id);
    }
    // Reserves a slot and stores the new instance under it before its fields are read. Then the
    // real id is mapped to the finished object.
    int reservedId = identities.reserve();
    vn.obranix.sdk.booking.entity.Cod cod = new vn.obranix.sdk.booking.entity.Cod();
    identities.put(reservedId, cod);
    cod.codAmount = parcel.readLong();
    cod.paid = parcel.readInt() == 1;
    identities.put(id, cod);
    return cod;
  }
}
