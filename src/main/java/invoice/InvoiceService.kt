package invoice

import io.reactivex.Single
import vn.wellaren.paymentsdk.data.model.InvoiceInfo

/** Fetches the invoice of a paid order for the result screen. */
interface InvoiceService {
    /** Emits the result screen's next state: the invoice with its QR code, or the failure. */
    fun fetchInvoice(invoiceInfo: InvoiceInfo?): Single<Any>
}
