/*
 * Returns a copy of the payment method with its bank list replaced by the banks just loaded,
 * leaving the given method unchanged.
 */
package vn.wellaren.paymentsdk

import vn.wellaren.paymentsdk.data.model.Bank
import vn.wellaren.paymentsdk.data.model.PaymentMethod

internal class BankListAttacher(private val method: PaymentMethod) : (List<Bank>) -> PaymentMethod {
    override fun invoke(banks: List<Bank>): PaymentMethod {
        return method.copy(banks = banks)
    }
}
