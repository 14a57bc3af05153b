package app.di

import vn.wellaren.core.ext.orZero
import vn.wellaren.paymentsdk.data.model.Bank
import vn.wellaren.paymentsdk.data.model.PaymentMethod

/**
 * Precondition: method must be a PaymentMethod.Installment, or the cast below throws
 * ClassCastException. A null amount is checked as zero.
 */
class BankInstallmentValidator(
    val amount: Double?,
    val method: PaymentMethod
) : (Bank) -> Bank {
    override fun invoke(bank: Bank): Bank {
        return bank.copy(
            validMinAmountInstallment = ( method as PaymentMethod.Installment).isValidMinAmountInstallment(
                amount.orZero(),
                bank
            ),
            validMaxAmountInstallment = method.isValidMaxAmountInstallment(
                amount.orZero(),
                bank
            )
        )
    }
}
