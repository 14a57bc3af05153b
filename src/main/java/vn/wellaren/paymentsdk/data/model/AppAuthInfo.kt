/*
 * Holds app-authentication data that Gson maps from the capitalised JSON keys and that can travel
 * in an Android Parcel. writeToParcel and the Parcel constructor are a pair: one writes the fields
 * in declaration order and the other reads them back in that same order.
 */
package vn.wellaren.paymentsdk.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AppAuthInfo(
    @Expose @SerializedName("CheckStatusLimitSecs") val checkStatusLimitSecs: Int? = null,
    @Expose @SerializedName("AuthDeeplink") val authDeeplink: String? = null,
    @Expose @SerializedName("AuthTransNo") val authTransNo: String? = null,
    @Expose @SerializedName("AuthTransData") val authTransData: String? = null,
    @Expose @SerializedName("AuthTransDataType") val authTransDataType: AuthTransDataType? = null,
    @Expose @SerializedName("AppName") val appName: String? = null
) : Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes, so reordering either side shifts every
     * later field. For checkStatusLimitSecs = 30 the parcel holds 1 then 30. The first readInt
     * gets the flag and the second gets the value. For null it holds only 0, and no value is read.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { AuthTransDataType.valueOf(parcel.readString()!!) },
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are prefixed with a presence flag (0 = null, 1 = present)
        if (checkStatusLimitSecs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(checkStatusLimitSecs)
        }
        parcel.writeString(authDeeplink)
        parcel.writeString(authTransNo)
        parcel.writeString(authTransData)
        if (authTransDataType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The enum travels as its name, so renaming a constant breaks parcels that use the old
            // name, because valueOf throws on an unknown name.
            parcel.writeString(authTransDataType.name)
        }
        parcel.writeString(appName)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AppAuthInfo> {
        override fun createFromParcel(parcel: Parcel): AppAuthInfo {
            return AppAuthInfo(parcel)
        }

        override fun newArray(size: Int): Array<AppAuthInfo?> {
            return arrayOfNulls(size)
        }
    }
}
