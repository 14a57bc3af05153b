/*
 * Lists verify result statuses, each with an int code equal to the JSON string that Gson maps to
 * it through @SerializedName. A parcel carries the constant's name rather than its code.
 */
package vn.wellaren.paymentsdk.data.model

import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.Expose
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
enum class VerifyStatus(val code: Int) : Parcelable {
    @SerializedName("1")
    SUCCESS(1),

    @SerializedName("101")
    PAID_WARNING(101),

    @SerializedName("2")
    UNKNOWN(2),

    @SerializedName("3")
    FAILURE(3),

    @SerializedName("4")
    PROCESSING(4),

    // The verify dialog's other two final statuses, under codes the ones above leave free.
    @SerializedName("7")
    CANCELED(7),

    @SerializedName("8")
    REJECTED(8);

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(name)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VerifyStatus> = Creator()
    }

    class Creator : Parcelable.Creator<VerifyStatus> {
        /**
         * valueOf throws IllegalArgumentException for a name that no constant has, and the !!
         * throws on a null string, so renaming a constant breaks the reading of parcels written
         * under the old name.
         */
        override fun createFromParcel(parcel: Parcel) =
            valueOf(parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<VerifyStatus>(size)
    }
}
