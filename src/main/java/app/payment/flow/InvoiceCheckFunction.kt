/*
 * Chooses between fetching a payment result's invoice through the presenter's service and
 * answering at once with a no-invoice state.
 */
package app.payment.flow

import invoice.InvoiceService
import io.reactivex.Single
import flow.PaymentResult
import app.state.ContentState
import vn.wellaren.paymentsdk.data.model.InvoiceInfo

class InvoiceCheckFunction(
    val hasInvoice: Boolean,
    val result: PaymentResult,
    val presenter: PaymentPresenter,
    val invoiceInfo: InvoiceInfo?
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        // The input value is ignored, and the presenter's service must be an InvoiceService or the
        // cast throws.
        return if (hasInvoice && result.groupType == 0) {
            (presenter.service as InvoiceService).fetchInvoice(invoiceInfo)
        } else {
            Single.just(ContentState.noInvoice)
        }
    }
}
