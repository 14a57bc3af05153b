/*
 * Checks a bank list before a pre-order is created and returns the outcome as a Single. Exactly
 * one bank is accepted. For installment methods, that bank's minimum amount, maximum amount and
 * period are checked in that order. Only when all three pass is the SDK interactor asked to create
 * the pre-order.
 */
package app.handler

import app.di.ResultMapper
import io.reactivex.Single
import java.security.InvalidParameterException
import vn.wellaren.core.ext.orZero
import vn.wellaren.model.Order
import vn.wellaren.paymentsdk.WellarenPaymentSDK
import vn.wellaren.paymentsdk.data.exception.InvalidMaxAmountInstallment
import vn.wellaren.paymentsdk.data.exception.InvalidMinAmountInstallment
import vn.wellaren.paymentsdk.data.exception.InvalidPeriodInstallment
import vn.wellaren.paymentsdk.data.model.Bank
import vn.wellaren.paymentsdk.data.model.PaymentMethod
import vn.wellaren.paymentsdk.data.model.PaymentOption

class BankListValidator(
    private val method: PaymentMethod,
    private val option: PaymentOption,
    private val sdk: WellarenPaymentSDK,
    private val order: Order
) : (List<Bank>) -> Single<*> {
    override fun invoke(banks: List<Bank>): Single<*> = when {
        // Any other size, including an empty list, ends in InvalidParameterException, so first()
        // always has an element here.
        banks.size == 1 -> {
            val bank = banks.first()
            when {
                method is PaymentMethod.Installment && !banks.any { it.validMinAmountInstallment } -> Single.error<InvalidMinAmountInstallment>(
                    InvalidMinAmountInstallment(bank.bankName, bank.minAmount.orZero())
                )
                method is PaymentMethod.Installment && !banks.any { it.validMaxAmountInstallment } -> Single.error<InvalidMaxAmountInstallment>(
                    InvalidMaxAmountInstallment(bank.bankName, bank.maxAmount.orZero())
                )
                // A period of zero or less skips this check, and null periodDetails counts as
                // empty, so an option.period of 6 against a bank with no details fails with "6".
                method is PaymentMethod.Installment && option.period > 0 && (bank.periodDetails
                    ?: emptyList()).none { it.period == option.period } -> Single.error<InvalidPeriodInstallment>(
                    InvalidPeriodInstallment(bank.bankName, option.period.toString())
                )
                else -> {
                    // A payment token is passed only for Token methods. The response is then
                    // mapped through ResponseMapper case 0, which builds a Triple of response,
                    // method and bank.
                    sdk.getInteractor().createPreOrder(
                        service = option.service,
                        bankCode = bank.bankCode,
                        method = method,
                        order = order,
                        paymentToken = (method as? PaymentMethod.Token)?.singlePaymentToken,
                        authToken = sdk.getAuthToken(method),
                        recurringActionType = option.recurringActionType
                    )
                        .map(ResultMapper(ResponseMapper(method, banks, bank, 0), 4))
                }
            }
        }
        else -> Single.error<Any>(InvalidParameterException())
    }
}
