/*
 * Casts each item to CustomerPaymentInfo and returns the owner's requestFee Single; both mode
 * values take the same path.
 */
package payment.process

import flow.CustomerPaymentInfo

class ProcessDataHandler(
    private val owner: PaymentProcessPresenter,
    private val mode: Int
) : (Any) -> Any {
    override fun invoke(data: Any): Any {
        when (mode) {
            0 -> return PaymentProcessPresenter.requestFee(owner, data as CustomerPaymentInfo)
            else -> return PaymentProcessPresenter.requestFee(owner, data as CustomerPaymentInfo)
        }
    }
}
