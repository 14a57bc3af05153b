/*
 * Builds the loaded-order action for a single payment method, preselected at index 0. For a token
 * method it keeps only the saved tokens whose bank is among the method's banks, and attaches that
 * bank and the internal-card flag to each.
 */
package app.payment.flow3

import app.payment.parcel.OrderPayment
import app.state3.OrderLoadedAction
import vn.wellaren.paymentsdk.data.model.Bank
import vn.wellaren.paymentsdk.data.model.PaymentMethod

class TokenBankFilter(
    private val navigation: OrderPayment,
    private val useCase: PaymentUseCase
): (PaymentMethod) -> OrderLoadedAction {

    override fun invoke(method: PaymentMethod): OrderLoadedAction {
        return if (method is PaymentMethod.Token) {
            // Banks [A, B] and tokens for banks [A, C] keep only the A token, which is copied with
            // bank A and its internal flag.
            val tokens = method.paymentTokens.filter { it.bankCode in method.banks.map(Bank::bankCode) }.map {
                val bank = method.banks.firstOrNull { bank -> bank.bankCode == it.bankCode }
                it.copy(
                    bank = bank,
                    isInternal = useCase.isInternalCard(it, bank)
                )
            }
            OrderLoadedAction(navigation.order, listOf(method.copy(paymentTokens = tokens)), 0)
        } else {
            // In PaymentActionHandler's OrderPayment branch the argument is navigation.method
            // itself, so both refer to the same method.
            OrderLoadedAction(navigation.order, listOf(navigation.method), 0)
        }
    }
}
