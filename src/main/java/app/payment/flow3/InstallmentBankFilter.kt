/*
 * Returns a copy of each bank with its minimum-amount and maximum-amount installment flags set
 * from the method's checks against the amount.
 */
package app.payment.flow3

import vn.wellaren.core.ext.orZero
import vn.wellaren.paymentsdk.data.model.Bank
import vn.wellaren.paymentsdk.data.model.PaymentMethod

internal class InstallmentBankFilter(
    private val amount: Double?,
    private val method: PaymentMethod?
) : (Bank) -> Bank {

    /**
     * method must be a PaymentMethod.Installment or the cast throws. A null amount goes through
     * orZero.
     */
    override fun invoke(it: Bank): Bank {
        return it.copy(
            validMinAmountInstallment = (method as PaymentMethod.Installment).isValidMinAmountInstallment(
                amount.orZero(), it
            ),
            validMaxAmountInstallment = method.isValidMaxAmountInstallment(
                amount.orZero(), it
            )
        )
    }
}
