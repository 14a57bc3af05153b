/*
 * Groups the optional recurring, pay-transfer and invoice details of a pre-order, each mapped to
 * its own JSON key and null when absent; it is Parcelable, so it can be placed in a Bundle.
 */
package vn.wellaren.paymentsdk.data.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PreOrderInfoEx(
    @Expose
    @SerializedName("RecurringInfo")
    val recurringInfo: RecurringInfo? = null,
    @Expose
    @SerializedName("PayTransferInfo")
    val payTransferInfo: PayTransferInfo? = null,
    @Expose
    @SerializedName("InvoiceInfo")
    val invoiceInfo: InvoiceInfo? = null
) : Parcelable
