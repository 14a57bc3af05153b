package app.payment.callbacks

import payment.flow.PaymentProcessFragment
import payment.method.holder.BanksMethodHolder
import vn.wellaren.paymentsdk.data.model.Bank

/**
 * One-argument steps that carry two values of their caller; kind selects the step and the types
 * of first and second.
 */
class PaymentFlowLambda(private val kind: Int, private val first: Any?, private val second: Any?) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            // A tapped bank of a bank-list row: the screen gets the row's method and the bank.
            18 -> {
                val holder = second as BanksMethodHolder
                (first as PaymentProcessFragment).selectBankSubject.onNext(Pair(holder.paymentMethod, value as Bank))
                Unit
            }
            else -> throw UnsupportedOperationException("PaymentFlowLambda kind $kind")
        }
    }
}
