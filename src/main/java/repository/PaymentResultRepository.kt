package repository

import app.state.ErrorState
import invoice.InvoiceService
import io.reactivex.Single
import payment.PaymentClient
import qrcode.QrCodeRenderer
import vn.wellaren.paymentsdk.data.model.InvoiceInfo

/**
 * The result screen's invoice source. The SDK's payment API names no invoice endpoint, so a
 * fetch reports that the invoice could not be loaded; the screen shows its retry row.
 */
class PaymentResultRepository(
    val client: PaymentClient,
    val qrRenderer: QrCodeRenderer,
) : InvoiceService {
    override fun fetchInvoice(invoiceInfo: InvoiceInfo?): Single<Any> =
        Single.just(ErrorState(UnsupportedOperationException("The payment API has no invoice endpoint (invoice ${invoiceInfo?.invoiceNo})")))
}
