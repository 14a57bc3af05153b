/*
 * Carries authentication details mapped from the JSON keys given in @SerializedName, and copies
 * them through a Parcel field by field. writeToParcel and Creator.createFromParcel must handle the
 * thirteen fields in the same order with the same encodings, because a Parcel stores no field
 * tags. Nullable strings go straight through writeString and readString, while the map, the
 * nullable Int and the nested AppAuthInfo each get a leading 0 or 1 presence int.
 */
package vn.wellaren.paymentsdk.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SecureInfo(
    @Expose @SerializedName("Cookie") val cookie: String? = null,
    @Expose @SerializedName("CookieUrl") val cookieUrl: String? = null,
    @Expose @SerializedName("Form") val form: String? = null,
    @Expose @SerializedName("PostFormData") val postFormData: Map<String, String>? = null,
    @Expose @SerializedName("AuthType") val authType: Int = -1,
    @Expose @SerializedName("AuthUrl") val authUrl: String? = null,
    @Expose @SerializedName("AccessToken") val accessToken: String? = null,
    @Expose @SerializedName("Height") val height: Int = 0,
    @Expose @SerializedName("Width") val width: Int = 0,
    @Expose @SerializedName("AuthReferenceID") val authReferenceID: String? = null,
    @Expose @SerializedName("OriginAuthType") val originAuthType: Int? = null,
    @Expose @SerializedName("AuthData") val authData: String? = null,
    @Expose @SerializedName("AppAuthInfo") val appAuthInfo: AppAuthInfo? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cookie)
        parcel.writeString(cookieUrl)
        parcel.writeString(form)
        // The map is written as a presence int, then its entry count, then alternating key and
        // value strings; for example {a=1, b=2} becomes 1, 2, "a", "1", "b", "2".
        if (postFormData == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(postFormData.size)
            for ((key, value) in postFormData) {
                parcel.writeString(key)
                parcel.writeString(value)
            }
        }
        parcel.writeInt(authType)
        parcel.writeString(authUrl)
        parcel.writeString(accessToken)
        parcel.writeInt(height)
        parcel.writeInt(width)
        parcel.writeString(authReferenceID)
        // A nullable Int has no built-in nullable parcel form, so a 1 flag precedes the value and
        // null writes only the 0.
        if (originAuthType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(originAuthType)
        }
        parcel.writeString(authData)
        // AppAuthInfo writes its fields inline rather than through writeParcelable, so no class
        // name is stored and the reader must call AppAuthInfo.CREATOR directly.
        if (appAuthInfo == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            appAuthInfo.writeToParcel(parcel, flags)
        }
    }

    class Creator : Parcelable.Creator<SecureInfo> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): SecureInfo {
            return SecureInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let {
                    if (it == 0) null
                    else {
                        // The map is pre-sized to the entry count, and the LinkedHashMap keeps
                        // entries in the order they were written.
                        val size = parcel.readInt()
                        val linkedHashMap = LinkedHashMap<String?, String?>(size)
                        repeat(size) {
                            linkedHashMap[parcel.readString()] = parcel.readString()
                        }
                        // readString can return null, so keys and values are typed nullable while
                        // reading and then cast to the declared non-null map type; the cast is
                        // unchecked, which is why the warning is suppressed above.
                        linkedHashMap as Map<String, String>
                    }
                },
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else AppAuthInfo.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<SecureInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SecureInfo> = Creator()
    }
}
