/*
 * Classifies a transfer as unknown, plain transfer or QR code; Gson maps the wire values -1, 0 and
 * 1 to these constants, while parcelling stores the constant name.
 */
package vn.wellaren.paymentsdk.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

enum class PayTransferType : Parcelable {
    @SerializedName("-1")
    @Expose
    UNKNOWN,

    @SerializedName("0")
    @Expose
    PAY_TRANSFER,

    @SerializedName("1")
    @Expose
    QR_CODE;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.name)
    }

    companion object CREATOR : Parcelable.Creator<PayTransferType> {
        override fun createFromParcel(parcel: Parcel): PayTransferType {
            // Throws if the stored string is null or not a current constant name, so renaming a
            // constant breaks parcels written under the old name.
            return PayTransferType.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PayTransferType?> {
            return arrayOfNulls(size)
        }
    }

}
