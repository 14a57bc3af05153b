/*
 * Runs every bank through a per-bank mapper when the payment method is an installment, collecting
 * the results into a Single list; for any other method the list comes back unchanged. Mode 0 wraps
 * BankInstallmentValidator, which copies each bank with its min and max installment validity for
 * the amount, while other modes wrap an InstallmentBankFilter.
 */
package app.di

import app.payment.flow3.InstallmentBankFilter
import app.payment.flow3.SwitchMapper
import io.reactivex.Observable
import io.reactivex.Single
import vn.wellaren.paymentsdk.data.model.Bank
import vn.wellaren.paymentsdk.data.model.PaymentMethod

class BankListFilter(
    val mode: Int,
    val amount: Double?,
    val method: PaymentMethod
) : (List<Bank>) -> Single<List<Bank>> {
    /**
     * The size passed to toList only presizes the collected list, and map handles banks one at a
     * time, so the output keeps the input order.
     */
    override fun invoke(banks: List<Bank>): Single<List<Bank>> {
        when (mode) {
            0 -> {
                return if (method is PaymentMethod.Installment)
                    Observable.fromIterable(banks)
                        .map(ResultMapper(BankInstallmentValidator(amount, method), 1))
                        .toList(banks.size) as Single<List<Bank>>
                else
                    Single.just(banks)
            }
            else -> {
                return if (method is PaymentMethod.Installment)
                    Observable.fromIterable(banks)
                        .map(SwitchMapper(InstallmentBankFilter(amount, method), 9))
                        .toList(banks.size) as Single<List<Bank>>
                else
                    Single.just(banks)
            }
        }
    }
}
