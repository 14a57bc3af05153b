package vn.wellaren.paymentsdk.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Invoice request of an order.
 * @param invoiceNo is the invoice number.
 * @param invoiceExInfo is the extra info of the invoice.
 */
internal data class InvoiceRequest(
    @SerializedName("InvoiceNo")
    @Expose
    private val invoiceNo: String? = null,
    @SerializedName("InvoiceExInfo")
    @Expose
    private val invoiceExInfo: Map<String, String>? = null
) : BasePaymentRequest()
