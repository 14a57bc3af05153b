/*
 * Lists the installment validation kinds, each with a numeric value. Gson maps the JSON names "0"
 * to "3" onto the constants through SerializedName, while a Parcel stores the constant's name
 * instead.
 */
package vn.wellaren.paymentsdk.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Represent for validation type of installment.
 */
@Keep
enum class InstallmentValidationType(val value: Int) : Parcelable {
    @SerializedName("0")
    GENERAL(0),

    @SerializedName("1")
    GREATER_THAN_N_MONTHS(1),

    @SerializedName("2")
    GREATER_THAN_OR_EQUAL_INSTALLMENT_MONTHS(2),

    @SerializedName("3")
    GREATER_THAN_INSTALLMENT_MONTHS(3);

    companion object CREATOR : Parcelable.Creator<InstallmentValidationType> {
        override fun createFromParcel(parcel: Parcel): InstallmentValidationType {
            // valueOf throws IllegalArgumentException when the stored name matches no constant, so
            // renaming a constant breaks parcels written before the rename.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<InstallmentValidationType?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The name is written rather than value, which matches the valueOf lookup in
        // createFromParcel.
        parcel.writeString(name)
    }
}
