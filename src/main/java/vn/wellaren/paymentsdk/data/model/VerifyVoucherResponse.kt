/*
 * Holds the voucher-verification result, a list of verified vouchers plus the order info, which
 * Gson fills from JSON by the serialized names and which Android passes between components as a
 * Parcelable. Reading in CREATOR must mirror writeToParcel field for field. Each nullable field is
 * preceded by an int flag, 1 for present and 0 for null. The list also carries its size, and
 * nested objects delegate to their own Parcelable code.
 */
package vn.wellaren.paymentsdk.data.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VerifyVoucherResponse(
    @Expose @SerializedName("VouchersVerified") val verifyVoucherInfo: List<VerifyVoucherInfo>? = null,
    @Expose @SerializedName("OrderInfo") val orderInfo: CreatePreOrderResponse? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VerifyVoucherResponse> = object : Parcelable.Creator<VerifyVoucherResponse> {
            override fun createFromParcel(source: android.os.Parcel): VerifyVoucherResponse {
                return VerifyVoucherResponse(
                    source.run {
                        // A flag of 0 restores null, while a written empty list (1, then size 0)
                        // comes back as an empty list rather than null.
                        if (readInt() != 0) {
                            val size = readInt()
                            val tmpValue = ArrayList<VerifyVoucherInfo>(size)
                            repeat(size) {
                                // The same parcel is passed on, so each item's reader consumes
                                // exactly the bytes its writeToParcel produced and element order
                                // is kept.
                                tmpValue.add(VerifyVoucherInfo.CREATOR.createFromParcel(this))
                            }
                            tmpValue
                        } else {
                            null
                        }
                    },
                    source.run {
                        if (readInt() != 0) {
                            CreatePreOrderResponse.CREATOR.createFromParcel(this)
                        } else {
                            null
                        }
                    },
                )
            }

            override fun newArray(size: Int): Array<VerifyVoucherResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        dest.run {
            if (verifyVoucherInfo != null) {
                writeInt(1)
                // The size goes before the items so the reader knows how many to read; two
                // vouchers are written as 1, 2, item, item.
                writeInt(verifyVoucherInfo.size)
                verifyVoucherInfo.forEach { verifyVoucherInfoItem ->
                    verifyVoucherInfoItem.writeToParcel(this, flags)
                }
            } else {
                writeInt(0)
            }
            if (orderInfo != null) {
                writeInt(1)
                // Delegates to the nested writer, which must stay in step with
                // CreatePreOrderResponse.CREATOR read above.
                orderInfo.writeToParcel(this, flags)
            } else {
                writeInt(0)
            }
        }
    }
}
