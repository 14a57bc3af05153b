/*
 * Holds an order's invoice number and extra invoice fields, which Gson fills from JSON, and passes
 * them between Android components as a Parcel. The parcel layout is the number string, then a
 * presence flag, then the map size and key/value pairs when the flag is 1. writeToParcel and
 * CREATOR.createFromParcel must keep this same order.
 */
package vn.wellaren.paymentsdk.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.LinkedHashMap

/**
 * Invoice info of an order.
 *
 * @param invoiceNo is the invoice number
 * @param invoiceExInfo is a `Map<String, String>` to storage extra info of the invoice
 */
data class InvoiceInfo(
    @SerializedName("InvoiceNo")
    @Expose
    val invoiceNo: String? = null,
    @SerializedName("InvoiceExInfo")
    @Expose
    val invoiceExInfo: Map<String, String>? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // invoiceNo is written even when it is null; readString returns null for it, so it needs
        // no flag of its own.
        parcel.writeString(invoiceNo)
        // run yields the result of forEach, which is Unit and not null, so the elvis branch writes
        // 0 only when invoiceExInfo is null.
        invoiceExInfo?.run {
            parcel.writeInt(1)
            parcel.writeInt(size)
            forEach { (key, value) ->
                parcel.writeString(key)
                parcel.writeString(value)
            }
        } ?: parcel.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<InvoiceInfo> {
        override fun createFromParcel(parcel: Parcel): InvoiceInfo {
            val invoiceNo = parcel.readString()

            // Flag 0 restores a null map, which is kept distinct from an empty one: an empty map
            // writes flag 1 and size 0, and it comes back as an empty LinkedHashMap.
            val invoiceExInfo = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val invoiceExInfo = LinkedHashMap<String, String>(size)
                repeat(size) {
                    // The key is read before the value, matching the write order; both use !!
                    // because the map's type allows no nulls.
                    invoiceExInfo[parcel.readString()!!] = parcel.readString()!!
                }

                invoiceExInfo
            }

            return InvoiceInfo(
                invoiceNo = invoiceNo,
                invoiceExInfo = invoiceExInfo
            )
        }

        override fun newArray(size: Int): Array<InvoiceInfo?> {
            return arrayOfNulls(size)
        }
    }
}
