/*
 * Maps a voucher verification response to a payment action. A missing or empty voucher list gives
 * NoVoucherResult. Otherwise the coordinator's fee request is awaited on the calling thread with
 * blockingGet and cast to PaymentAction. For method 5, the discounted amount must first fall
 * within the selected bank's limits.
 */
package app.payment.callbacks

import flow.FinishPaymentInfo
import app.payment.state.NoVoucherResult
import app.payment.state.PaymentAction
import vn.wellaren.core.ext.orZero
import vn.wellaren.paymentsdk.data.model.PaymentMethod
import vn.wellaren.paymentsdk.data.model.VerifyVoucherRequest
import vn.wellaren.paymentsdk.data.model.VerifyVoucherResponse

internal class VoucherVerificationMapper(
    private val request: VerifyVoucherRequest,
    private val paymentSelection: FinishPaymentInfo,
    private val verifier: PaymentCoordinator
) : Function1<VerifyVoucherResponse, Any> {
    override fun invoke(response: VerifyVoucherResponse): Any {
        val verifyVoucherInfo = response.verifyVoucherInfo
        return if (verifyVoucherInfo == null || verifyVoucherInfo.isEmpty()) {
            NoVoucherResult
        } else if (request.paymentMethod != 5) {
            // Only payment method 5 (installment) checks the bank's amount limits
            verifier.fetchPaymentFee(paymentSelection, response)
                .blockingGet() as PaymentAction
        } else {
            val installment =
                paymentSelection.method as? PaymentMethod.Installment
            // The bank is the one whose code matches the selected card's; a method that is not an
            // installment, or no matching bank, leaves both limits null.
            val bankInfo = installment
                ?.banks?.find { it.bankCode == paymentSelection.cardInfo.bankCode }
            val minAmount: Double? = bankInfo?.minAmount
            val maxAmount: Double? = bankInfo?.maxAmount
            // With either limit missing, the amount cannot be checked and no voucher result is
            // returned.
            if (minAmount == null || maxAmount == null) {
                NoVoucherResult
            } else {
                // Only the first voucher's amount is subtracted. Example: order 1,000,000 minus
                // voucher 200,000 gives 800,000.
                val finalAmount: Double = request.orderCash.orZero() -
                    response.verifyVoucherInfo!!.first().amount.orZero()
                // Both ends are inclusive: with limits 500,000 to 3,000,000, an amount of 800,000
                // passes and so does exactly 500,000.
                if (finalAmount <= maxAmount && minAmount <= finalAmount) {
                    verifier.fetchPaymentFee(paymentSelection, response)
                        .blockingGet() as PaymentAction
                } else {
                    NoVoucherResult
                }
            }
        }
    }
}
