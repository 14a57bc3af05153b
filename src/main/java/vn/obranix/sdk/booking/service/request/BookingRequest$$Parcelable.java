/*
 * Converts a BookingRequest to Android Parcel data and back, so it can travel in Intents or
 * Bundles. writeToParcel and the static write put a numeric identity first, then every field in a
 * fixed order, and the static read takes them back in that same order. Both sides share one
 * IdentityCollection per parcel, so an object that appears again is written as its identity only
 * and read back as the same instance. Android uses CREATOR to rebuild the wrapper.
 */
package vn.obranix.sdk.booking.service.request;

import app.dispatch.InvalidStateException;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class BookingRequest$$Parcelable implements Parcelable, ParcelWrapper<BookingRequest> {
  /**
   * Android finds this static CREATOR by name when unparcelling. Each call starts a fresh
   * IdentityCollection, so identities are never shared between separate parcels.
   */
  public static final Parcelable.Creator<BookingRequest$$Parcelable> CREATOR = new Parcelable.Creator<BookingRequest$$Parcelable>() {
    @Override
    public BookingRequest$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new BookingRequest$$Parcelable(BookingRequest$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public BookingRequest$$Parcelable[] newArray(int size) {
      return new BookingRequest$$Parcelable[size];
    }
  };

  private BookingRequest bookingRequest;

  public BookingRequest$$Parcelable(BookingRequest bookingRequest) {
    this.bookingRequest = bookingRequest;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    write(bookingRequest, parcel, flags, new IdentityCollection());
  }

  /**
   * A key of -1 means this object has not been seen in this parcel, so it is registered and its
   * fields follow the new key. Otherwise only the earlier key is written, and the reader resolves
   * it to the instance it already built.
   */
  public static void write(BookingRequest bookingRequest, android.os.Parcel parcel, int flags, IdentityCollection identityCollection) {
    int identity = identityCollection.getKey(bookingRequest);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityCollection.put(bookingRequest));
      // The field order and the Parcel method per type (String, int, long) must match read
      // exactly. Adding, removing or moving one field on only one side shifts every later value.
      parcel.writeString(bookingRequest.consigneeEmail);
      parcel.writeString(bookingRequest.maxPromisedDate);
      parcel.writeInt(bookingRequest.hours);
      parcel.writeString(bookingRequest.senderAddress);
      parcel.writeString(bookingRequest.minPromisedDate);
      parcel.writeString(bookingRequest.preferredDropoffDate);
      parcel.writeString(bookingRequest.partnerName);
      parcel.writeString(bookingRequest.partnerPhone);
      parcel.writeString(bookingRequest.extraParams);
      parcel.writeString(bookingRequest.consigneeName);
      parcel.writeString(bookingRequest.hubCode);
      parcel.writeString(bookingRequest.parcelCategory);
      parcel.writeString(bookingRequest.consigneePhone);
      parcel.writeString(bookingRequest.parcelSize);
      parcel.writeString(bookingRequest.waybillNo);
      parcel.writeString(bookingRequest.preTotalFee);
      parcel.writeLong(bookingRequest.totalFee);
      parcel.writeLong(bookingRequest.fee);
      parcel.writeString(bookingRequest.vat);
      parcel.writeString(bookingRequest.paymentMethod);
      parcel.writeLong(bookingRequest.transactionId);
      parcel.writeString(bookingRequest.paymentType);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public BookingRequest getParcel() {
    return bookingRequest;
  }

  /**
   * A known identity returns the instance already built for it. A known identity that is still
   * reserved means the object refers back to itself before its construction finished, and that is
   * raised as an error.
   */
  public static BookingRequest read(android.os.Parcel parcel, IdentityCollection identityCollection) {
    int identity = parcel.readInt();
    if (identityCollection.containsKey(identity)) {
      if (identityCollection.isReserved(identity)) {
        throw new InvalidStateException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (BookingRequest) identityCollection.get(identity);
    }
    // The slot is reserved and then filled with the empty object before any field is read. Nested
    // references met while reading then resolve to this instance instead of recursing.
    int id = identityCollection.reserve();
    BookingRequest bookingRequest = new BookingRequest();
    identityCollection.put(id, bookingRequest);
    bookingRequest.consigneeEmail = parcel.readString();
    bookingRequest.maxPromisedDate = parcel.readString();
    bookingRequest.hours = parcel.readInt();
    bookingRequest.senderAddress = parcel.readString();
    bookingRequest.minPromisedDate = parcel.readString();
    bookingRequest.preferredDropoffDate = parcel.readString();
    bookingRequest.partnerName = parcel.readString();
    bookingRequest.partnerPhone = parcel.readString();
    bookingRequest.extraParams = parcel.readString();
    bookingRequest.consigneeName = parcel.readString();
    bookingRequest.hubCode = parcel.readString();
    bookingRequest.parcelCategory = parcel.readString();
    bookingRequest.consigneePhone = parcel.readString();
    bookingRequest.parcelSize = parcel.readString();
    bookingRequest.waybillNo = parcel.readString();
    bookingRequest.preTotalFee = parcel.readString();
    bookingRequest.totalFee = parcel.readLong();
    bookingRequest.fee = parcel.readLong();
    bookingRequest.vat = parcel.readString();
    bookingRequest.paymentMethod = parcel.readString();
    bookingRequest.transactionId = parcel.readLong();
    bookingRequest.paymentType = parcel.readString();
    // Stores the finished object under the identity read from the parcel, so later references that
    // carry only that key get this instance.
    identityCollection.put(identity, bookingRequest);
    return bookingRequest;
  }
}
