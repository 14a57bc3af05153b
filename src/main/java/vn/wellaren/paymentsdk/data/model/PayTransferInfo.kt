/*
 * Carries one bank-transfer destination, read from JSON through Gson and passed between Android
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel must walk the fields in
 * the same order: six strings, then the two amounts and the transfer type, each behind an int
 * presence flag. The nested type is written and read through PayTransferType's own parcel code.
 */
package vn.wellaren.paymentsdk.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor
 * and type starts as UNKNOWN unless a value is supplied.
 */
data class PayTransferInfo(
    @Expose @SerializedName("BankCode") val bankCode: String? = null,
    @Expose @SerializedName("BankName") val bankName: String? = null,
    @Expose @SerializedName("BankLogo") val bankLogo: String? = null,
    @Expose @SerializedName("AccountNo") val accountNo: String? = null,
    @Expose @SerializedName("AccountOwner") val accountOwner: String? = null,
    @Expose @SerializedName("Branch") val branch: String? = null,
    @Expose @SerializedName("MinAmount") val minAmount: Long? = null,
    @Expose @SerializedName("MaxAmount") val maxAmount: Long? = null,
    @Expose @SerializedName("Type") val type: PayTransferType? = PayTransferType.UNKNOWN,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.bankCode)
        dest.writeString(this.bankName)
        dest.writeString(this.bankLogo)
        dest.writeString(this.accountNo)
        dest.writeString(this.accountOwner)
        dest.writeString(this.branch)
        // Nullable amounts use a flag: a lone 0 for null, or 1 followed by the long, so minAmount
        // 5000 writes 1 then 5000.
        if (this.minAmount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(this.minAmount)
        }

        if (this.maxAmount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(this.maxAmount)
        }

        // The same flag scheme applies to type, after which the enum writes its constant name.
        if (this.type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.type.writeToParcel(dest, flags)
        }

    }

    companion object CREATOR : Parcelable.Creator<PayTransferInfo> {
        override fun createFromParcel(parcel: Parcel): PayTransferInfo {
            // Reads back in write order; a 0 flag skips the long or enum read, so a null stays
            // null and the following fields stay aligned.
            return PayTransferInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else PayTransferType.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<PayTransferInfo?> {
            return arrayOfNulls(size)
        }

    }
}
