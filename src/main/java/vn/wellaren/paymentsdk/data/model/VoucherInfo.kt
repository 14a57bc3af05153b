/*
 * Describes a single voucher with its code, amount, display texts, type, issuer, extra key/value
 * info and enable state, mapped from JSON by Gson and carried between Android components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel must visit the fields in the same order
 * with the same encoding, or every later field is misread. Strings are written directly, since
 * Parcel strings can hold null. Nullable numbers, booleans and the map are preceded by a 1/0
 * presence flag. isUserInputVoucher has no Gson annotations and is never null, so it is written as
 * a bare int.
 */
package vn.wellaren.paymentsdk.data.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VoucherInfo(
    @Expose @SerializedName("Code") val code: String? = null,
    @Expose @SerializedName("Amount") val amount: Double? = null,
    @Expose @SerializedName("BannerUrl") val bannerUrl: String? = null,
    @Expose @SerializedName("FullName") val fullName: String? = null,
    @Expose @SerializedName("ShortName") val shortName: String? = null,
    @Expose @SerializedName("Description") val description: String? = null,
    @Expose @SerializedName("ItemName") val itemName: String? = null,
    @Expose @SerializedName("ItemCode") val itemCode: String? = null,
    @Expose @SerializedName("Type") val type: Int? = null,
    @Expose @SerializedName("Issuer") val issuer: String? = null,
    @Expose @SerializedName("Provider") val provider: String? = null,
    @Expose @SerializedName("VoucherExInfo") val voucherExInfo: Map<String, String>? = null,
    @Expose @SerializedName("IsEnable") val isEnable: Boolean? = null,
    @Expose @SerializedName("ErrorMessage") val errorMessage: String? = null,
    val isUserInputVoucher: Boolean = false
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VoucherInfo> = object : Parcelable.Creator<VoucherInfo> {
            // The suppression covers the cast of the rebuilt map, whose entries come back typed as
            // nullable strings.
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(source: android.os.Parcel): VoucherInfo {
                return VoucherInfo(
                    code = source.readString(),
                    amount = source.run {
                        // The presence flag is needed because a primitive double cannot carry
                        // null; an amount of 50000.0 is written as 1 then 50000.0, and null as
                        // just 0.
                        if (readInt() != 0) {
                            readDouble()
                        } else {
                            null
                        }
                    },
                    bannerUrl = source.readString(),
                    fullName = source.readString(),
                    shortName = source.readString(),
                    description = source.readString(),
                    itemName = source.readString(),
                    itemCode = source.readString(),
                    type = source.run {
                        // The first readInt is the presence flag and the second is the value, so a
                        // type of 2 occupies two ints, 1 and 2.
                        if (readInt() != 0) {
                            readInt()
                        } else {
                            null
                        }
                    },
                    issuer = source.readString(),
                    provider = source.readString(),
                    voucherExInfo = source.run {
                        if (readInt() != 0) {
                            val size = readInt()
                            val tmpValue = LinkedHashMap<String?, String?>(size)
                            repeat(size) {
                                // Key then value are read per entry, matching the write loop.
                                // LinkedHashMap keeps the parcel's entry order, and because keys
                                // come from an existing map they are distinct, so the size is
                                // restored.
                                tmpValue[readString()] = readString()
                            }
                            tmpValue as Map<String, String>
                        } else {
                            null
                        }
                    },
                    isEnable = source.run {
                        // Booleans travel as ints: flag 1 then 1 for true or 0 for false, or a
                        // lone 0 for null, giving three possible states.
                        if (readInt() != 0) {
                            readInt() != 0
                        } else {
                            null
                        }
                    },
                    errorMessage = source.readString(),
                    isUserInputVoucher = source.readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<VoucherInfo?> {
                return arrayOfNulls(size)
            }

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        dest.run {
            writeString(code)
            if (amount != null) {
                writeInt(1)
                writeDouble(amount)
            } else {
                writeInt(0)
            }
            writeString(bannerUrl)
            writeString(fullName)
            writeString(shortName)
            writeString(description)
            writeString(itemName)
            writeString(itemCode)
            if (type != null) {
                writeInt(1)
                writeInt(type)
            } else {
                writeInt(0)
            }
            writeString(issuer)
            writeString(provider)
            if (voucherExInfo != null) {
                writeInt(1)
                // Entry count precedes the pairs; a map with one entry is written as 1, 1, key,
                // value.
                writeInt(voucherExInfo.size)
                voucherExInfo.forEach { voucherExInfoItem ->
                    writeString(voucherExInfoItem.key)
                    writeString(voucherExInfoItem.value)
                }
            } else {
                writeInt(0)
            }
            if (isEnable != null) {
                writeInt(1)
                // The presence flag comes first, so the reader can tell a false value (1, 0) from
                // a null one (0).
                writeInt(if (isEnable) 1 else 0)
            } else {
                writeInt(0)
            }
            writeString(errorMessage)
            writeInt(if (isUserInputVoucher) 1 else 0)
        }
    }
}
