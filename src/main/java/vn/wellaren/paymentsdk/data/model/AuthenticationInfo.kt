/*
 * Holds authentication results, such as bank response data, an OTP code and numeric auth types,
 * which Gson maps to JSON keys and which can be carried in an Android Parcel. The Parcel
 * constructor must read fields in the same order writeToParcel writes them.
 */
package vn.wellaren.paymentsdk.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * bankResponseData has no default, so every caller must pass it, even as null. All other fields
 * default to null.
 */
data class AuthenticationInfo(
    @Expose @SerializedName("BankResponseData") val bankResponseData: String?,
    @Expose @SerializedName("XmlVerifyData") val xmlVerifyData: String? = null,
    @Expose @SerializedName("CardHolderName") val cardHolderName: String? = null,
    @Expose @SerializedName("OTPCode") val otpCode: String? = null,
    @Expose @SerializedName("OriginAuthType") val originAuthType: Int? = null,
    @Expose @SerializedName("AppAuthType") val appAuthType: Int? = null,
    @Expose @SerializedName("AuthReferenceID") val authReferenceID: String? = null,
    @Expose @SerializedName("AuthData") val authData: String? = null
) : Parcelable {
    /**
     * Internal, so code outside the module rebuilds instances through CREATOR. Strings are read
     * directly because Parcel's string methods carry null themselves. Each Int? is read as a flag,
     * then a value only if the flag is non-zero. For originAuthType = null and appAuthType = 5 the
     * parcel holds 0, 1, 5.
     */
    internal constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bankResponseData)
        parcel.writeString(xmlVerifyData)
        parcel.writeString(cardHolderName)
        parcel.writeString(otpCode)
        // Nullable ints are prefixed with a presence flag (0 = null, 1 = present)
        if (originAuthType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(originAuthType)
        }
        if (appAuthType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(appAuthType)
        }
        parcel.writeString(authReferenceID)
        parcel.writeString(authData)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AuthenticationInfo> {
        override fun createFromParcel(parcel: Parcel): AuthenticationInfo {
            return AuthenticationInfo(parcel)
        }

        override fun newArray(size: Int): Array<AuthenticationInfo?> {
            return arrayOfNulls(size)
        }
    }
}
