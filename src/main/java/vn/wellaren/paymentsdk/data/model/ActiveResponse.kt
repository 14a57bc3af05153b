/*
 * Holds five optional strings that Gson maps from JSON keys, and implements Parcelable by hand so
 * the object can be passed in an Android Parcel. writeToParcel and CREATOR must handle the fields
 * in the same order.
 */
package vn.wellaren.paymentsdk.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ActiveResponse(
    @SerializedName("OsVersion")
    @Expose
    val osVersion: String? = null,
    @Expose
    @SerializedName("UUID")
    val uuid: String? = null,
    @Expose
    @SerializedName("SDKUserID")
    val sdkUserId: String? = null,
    @Expose
    @SerializedName("Tag")
    val tag: String? = null,
    @Expose
    @SerializedName("PartnerReferer")
    val partnerReferer: String? = null
) : Parcelable {
    override fun describeContents() = 0
    /**
     * Writes the fields in constructor order; createFromParcel reads them back by position, so
     * reordering either side silently swaps values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(osVersion)
        dest.writeString(uuid)
        dest.writeString(sdkUserId)
        dest.writeString(tag)
        dest.writeString(partnerReferer)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ActiveResponse> {
            override fun createFromParcel(parcel: Parcel) = ActiveResponse(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
            override fun newArray(size: Int) = arrayOfNulls<ActiveResponse?>(size)
        }
    }
}
