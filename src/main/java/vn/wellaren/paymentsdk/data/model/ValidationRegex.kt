/*
 * Holds one pattern string under the JSON key PhoneNumber and parcels it as a single nullable
 * string.
 */
package vn.wellaren.paymentsdk.data.model

import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.Expose
import android.os.Parcel
import android.os.Parcelable

data class ValidationRegex(
    @Expose @SerializedName("PhoneNumber")
    val phoneNumber: String? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ValidationRegex> = Creator()
    }

    class Creator : Parcelable.Creator<ValidationRegex> {
        /**
         * Reads back the one string that writeToParcel writes, so both sides must change together
         * if fields are added.
         */
        override fun createFromParcel(parcel: Parcel) =
            ValidationRegex(parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<ValidationRegex>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(phoneNumber)
    }
}
