/*
 * Holds an app's code, name and logo URL as non-null strings so they can be passed in a Parcel.
 */
package vn.wellaren.paymentsdk.data.model

import android.os.Parcel
import android.os.Parcelable

data class AppWrapper(
    val appCode: String = "",
    val appName: String = "",
    val logoUrl: String = ""
) : Parcelable {
    /**
     * Reads the three strings in the order writeToParcel writes them. The !! holds because only
     * non-null values are ever written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(appCode)
        parcel.writeString(appName)
        parcel.writeString(logoUrl)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AppWrapper> {
        override fun createFromParcel(parcel: Parcel): AppWrapper {
            return AppWrapper(parcel)
        }

        override fun newArray(size: Int): Array<AppWrapper?> {
            return arrayOfNulls(size)
        }
    }
}
