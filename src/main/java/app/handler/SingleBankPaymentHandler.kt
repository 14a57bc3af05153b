/*
 * Validates a bank list against the chosen method and payment option, then starts pre-order
 * creation for the single bank. Each validation failure is returned as a Single.error rather than
 * thrown, so callers always receive a Single. Installment methods are checked for minimum amount,
 * then maximum amount, then the requested period, in that order. On success the pre-order result
 * is mapped through ResultMapper wrapping a PaymentFlowLambda built from the method and banks.
 */
package app.handler

import app.di.ResultMapper
import app.payment.callbacks.PaymentFlowLambda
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

internal class SingleBankPaymentHandler(
    private val method: PaymentMethod,
    private val option: PaymentOption,
    private val sdk: WellarenPaymentSDK,
    private val order: Order
) : Function1<List<Bank>, Any?> {
    override fun invoke(banks: List<Bank>): Any {
        // Exactly one bank is required; an empty list or several banks both yield
        // InvalidParameterException.
        if (banks.size != 1) return Single.error<Any>(InvalidParameterException())

        val bank = banks.first()

        val isInstallment = method is PaymentMethod.Installment
        // With one bank in the list, none checks only that bank; the error carries its name and
        // minimum amount.
        if (isInstallment && banks.none { it.validMinAmountInstallment }) {
            return Single.error<Any>(
                InvalidMinAmountInstallment(
                    bank.bankName,
                    bank.minAmount.orZero()
                )
            )
        }
        if (isInstallment && banks.none { it.validMaxAmountInstallment }) {
            return Single.error<Any>(
                InvalidMaxAmountInstallment(
                    bank.bankName,
                    bank.maxAmount.orZero()
                )
            )
        }
        // A period of zero or below skips the check. Otherwise the bank's period details, with
        // null treated as empty, must contain the exact period: option.period 6 needs an entry
        // with period 6, else the error carries "6".
        if (isInstallment && option.period > 0) {
            val period = bank.periodDetails.orEmpty()
            if (period.none { it.period == option.period }) {
                return Single.error<Any>(
                    InvalidPeriodInstallment(
                        bankName = bank.bankName,
                        period = option.period.toString()
                    )
                )
            }
        }

        // Only Token methods pass their single payment token, and other methods pass null; the
        // auth token is looked up per method.
        return sdk.getInteractor().createPreOrder(
            service = option.service,
            bankCode = bank.bankCode,
            method = method,
            order = order,
            paymentToken = (method as? PaymentMethod.Token)?.singlePaymentToken,
            authToken = sdk.getAuthToken(method),
            recurringActionType = option.recurringActionType
        ).map(
            ResultMapper(
                PaymentFlowLambda(4, method, banks),
                5
            )
        )
    }
}
