/*
 * Holds the voucher details returned by a voucher check. Gson fills it from JSON keys such as
 * "VoucherValue". The class implements Parcelable by hand, so it can be passed in an Android
 * Bundle or Intent. writeToParcel and CREATOR.createFromParcel must handle the fields in the same
 * order. Every nullable non-String value is preceded by an int flag, 0 for null and 1 for present,
 * and the reader uses that flag to decide whether to read the value. equals, hashCode and toString
 * cover all fourteen constructor fields.
 */
package vn.wellaren.paymentsdk.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VerifyVoucherInfo(
    @Expose
    @SerializedName("VoucherValue")
    val voucherValue: String? = null,

    @Expose
    @SerializedName("ExpiredDate")
    val expiredDate: String? = null,

    @Expose
    @SerializedName("Code")
    val code: String? = null,

    @Expose
    @SerializedName("Amount")
    val amount: Double? = null,

    @Expose
    @SerializedName("FullName")
    val fullName: String? = null,

    @Expose
    @SerializedName("ShortName")
    val shortName: String? = null,

    @Expose
    @SerializedName("Description")
    val description: String? = null,

    @Expose
    @SerializedName("IsEnable")
    val isEnable: Boolean? = null,

    @Expose
    @SerializedName("ItemName")
    val itemName: String? = null,

    @Expose
    @SerializedName("ItemCode")
    val itemCode: String? = null,

    @Expose
    @SerializedName("Type")
    val type: Int? = null,

    @Expose
    @SerializedName("Issuer")
    val issuer: String? = null,

    @Expose
    @SerializedName("Provider")
    val provider: String? = null,

    @Expose
    @SerializedName("VoucherExInfo")
    val voucherExInfo: Map<String, String>? = null
) : Parcelable {

    /**
     * Field order here is the wire format. Any field added, removed or reordered must be changed
     * the same way in createFromParcel, or every later read shifts onto the wrong value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(voucherValue)
        parcel.writeString(expiredDate)
        parcel.writeString(code)
        // Presence flag for a nullable primitive. For example, amount = 12.5 writes 1 and then
        // 12.5, while null writes only 0. The reader then skips readDouble, so nothing stray is
        // left in the parcel.
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(amount)
        }

        parcel.writeString(fullName)
        parcel.writeString(shortName)
        parcel.writeString(description)

        if (isEnable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean is stored as an int. The reader turns any nonzero value back into true.
            parcel.writeInt(if (isEnable) 1 else 0)
        }
        parcel.writeString(itemName)
        parcel.writeString(itemCode)

        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type)
        }
        parcel.writeString(issuer)
        parcel.writeString(provider)

        // The map is laid out as a flag, then the entry count, then alternating key and value
        // strings. For example, {"a":"x"} writes 1, 1, "a", "x", and null writes just 0.
        if (voucherExInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(voucherExInfo.size)
            voucherExInfo.forEach { (key, value) ->
                parcel.writeString(key)
                parcel.writeString(value)
            }
        }

    }

    /**
     * Returns 0 because none of the fields holds special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares all fourteen constructor fields by value. The maps are compared entry by entry, and
     * amount uses boxed Double equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VerifyVoucherInfo) return false

        if (voucherValue != other.voucherValue) return false
        if (expiredDate != other.expiredDate) return false
        if (code != other.code) return false
        if (amount != other.amount) return false
        if (fullName != other.fullName) return false
        if (shortName != other.shortName) return false
        if (description != other.description) return false
        if (isEnable != other.isEnable) return false
        if (itemName != other.itemName) return false
        if (itemCode != other.itemCode) return false
        if (type != other.type) return false
        if (issuer != other.issuer) return false
        if (provider != other.provider) return false
        if (voucherExInfo != other.voucherExInfo) return false

        return true
    }

    /**
     * Builds a 31-based polynomial over the same fields that equals uses, in declaration order,
     * with each null counting as 0. An instance whose fields are all null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = voucherValue?.hashCode() ?: 0
        result = 31 * result + (expiredDate?.hashCode() ?: 0)
        result = 31 * result + (code?.hashCode() ?: 0)
        result = 31 * result + (amount?.hashCode() ?: 0)
        result = 31 * result + (fullName?.hashCode() ?: 0)
        result = 31 * result + (shortName?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (isEnable?.hashCode() ?: 0)
        result = 31 * result + (itemName?.hashCode() ?: 0)
        result = 31 * result + (itemCode?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (issuer?.hashCode() ?: 0)
        result = 31 * result + (provider?.hashCode() ?: 0)
        result = 31 * result + (voucherExInfo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "VerifyVoucherInfo(voucherValue=$voucherValue, expiredDate=$expiredDate, code=$code" +
                ", amount=$amount, fullName=$fullName, shortName=$shortName, description=$description" +
                ", isEnable=$isEnable, itemName=$itemName, itemCode=$itemCode, type=$type" +
                ", issuer=$issuer, provider=$provider, voucherExInfo=$voucherExInfo)"
    }

    companion object CREATOR : Parcelable.Creator<VerifyVoucherInfo> {
        /**
         * The arguments are read in the same order writeToParcel wrote them. Each readInt() == 0
         * check uses up the presence flag before deciding whether to read the value.
         */
        override fun createFromParcel(parcel: Parcel): VerifyVoucherInfo {
            return VerifyVoucherInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // Entry count followed by key/value pairs
                    val size = parcel.readInt()
                    // The LinkedHashMap is created with the entry count as its capacity and keeps
                    // entries in the order they were written.
                    val map = LinkedHashMap<String?, String?>(size)
                    for (i in 0 until size) {
                        map[parcel.readString()] = parcel.readString()
                    }
                    // The cast is unchecked because readString returns a nullable String. Non-null
                    // entries depend on the writer having written a Map<String, String>.
                    @Suppress("UNCHECKED_CAST")
                    map as Map<String, String>
                }
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, which the Parcelable.Creator
         * contract needs for arrays of this type.
         */
        override fun newArray(size: Int): Array<VerifyVoucherInfo?> {
            return arrayOfNulls(size)
        }
    }
}
