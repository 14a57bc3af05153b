/*
 * Turns a freshly loaded bank list into either an updated copy of the payment method or a
 * follow-up state, depending on the mode fixed at construction.
 */
package app.handler

import app.state3.BankAmountAction
import app.state3.BankLimitAction
import app.state3.BanksAction
import app.state3.Stage
import vn.wellaren.paymentsdk.data.model.Bank
import vn.wellaren.paymentsdk.data.model.PaymentMethod

internal class InstallmentBankMapper(
    private val method: PaymentMethod,
    private val mode: Int
) : Function1<List<Bank>, Any?> {
    override fun invoke(banks: List<Bank>): Any? {
        // Modes 0 and 1 both return the method holding the new bank list.
        // Every other mode maps the list to an action.
        when (mode) {
            0 -> return method.copy(banks = banks)
            1 -> return method.copy(banks = banks)
            else -> {
                val isInstallment = method is PaymentMethod.Installment
                // For installment methods the minimum-amount check runs first, so a list where no
                // bank passes either check yields BankAmountAction. An empty installment list also
                // lands there, because any is false on an empty list, so Stage.EMPTY is reached
                // only by an empty non-installment list. Both amount actions carry an empty bank
                // name and zero amount.
                return when {
                    isInstallment && !banks.any { it.validMinAmountInstallment } ->
                        BankAmountAction(bankName = "", amount = 0.0)
                    isInstallment && !banks.any { it.validMaxAmountInstallment } ->
                        BankLimitAction(bankName = "", amount = 0.0)
                    banks.isNotEmpty() -> BanksAction(banks)
                    else -> Stage.EMPTY
                }
            }
        }
    }
}
