/*
 * Maps one Rx value to a payment action, state or mapper result, chosen by the kind fixed at
 * construction. Kinds 0 to 8, 23, 25 and 28 hand the value to CallDispatcher with a mapper object,
 * passing it as both arguments. The other kinds return fixed voucher results, wrap a Throwable in
 * an action or state, or return an empty list. The error kinds cast the input to Throwable, so any
 * other input throws ClassCastException.
 */
package app.payment.callbacks

import io.reactivex.functions.Function
import app.di.SupportMethodMapper
import app.state.ErrorState
import app.payment.flow.CountdownMapper
import app.payment.state.*
import app.dispatch.CallDispatcher
import vn.wellaren.paymentsdk.WellarenPaymentSDK
import vn.wellaren.paymentsdk.data.exception.MustFinishException
import vn.wellaren.paymentsdk.data.exception.OtpRequiredException
import vn.wellaren.paymentsdk.data.exception.PaymentAuthenticatorBankNeedStatusException
import vn.wellaren.paymentsdk.data.exception.PaymentEnrollRequireExtraInfoException
import vn.wellaren.paymentsdk.data.exception.PaymentTokenCVVRequiredException
import vn.wellaren.paymentsdk.data.exception.ReserveVoucherMustFinishException
import vn.wellaren.paymentsdk.data.exception.WebViewCollectDataRequiredException
import vn.wellaren.paymentsdk.data.exception.WebViewOpenFormException
import vn.wellaren.paymentsdk.data.exception.WebViewOpenUrlException
import vn.wellaren.paymentsdk.data.exception.WebViewOtpByPostFormException
import vn.wellaren.paymentsdk.data.exception.WebViewPostFormByAccessTokenException

/**
 * Rx mapping function; [kind] selects the mapping, error kinds turn a throwable into an action.
 */
class RxErrorMapper(val kind: Int) : Function<Any, Any> {

    override fun apply(value: Any): Any {
        // The trailing !! turns any null result into a NullPointerException, so apply never
        // returns null.
        return when (kind) {
            0 -> CallDispatcher.dispatch(PaymentActionMappers.confirmActionMapper, value, value)
            1 -> CallDispatcher.dispatch(PaymentActionMappers.selectMethodActionMapper, value, value)
            2 -> CallDispatcher.dispatch(PaymentActionMappers.applyPaymentMethodMapper, value, value)
            3 -> CallDispatcher.dispatch(PaymentActionMappers.voucherActionMapper, value, value)
            4 -> CallDispatcher.dispatch(PaymentActionMappers.cancelActionMapper, value, value)
            5 -> CallDispatcher.dispatch(PaymentActionMappers.selectedMethodMapper, value, value)
            6 -> CallDispatcher.dispatch(PaymentActionMappers.invoiceMapper, value, value)
            7 -> CallDispatcher.dispatch(PaymentActionMappers.promotionDialogMapper, value, value)
            8 -> CallDispatcher.dispatch(PaymentActionMappers.retryMapper, value, value)
            // Kinds 9 and 20 give DEFAULT, and kinds 10 and 11 give FALLBACK; all four ignore the
            // input entirely.
            9 -> NoVoucherResult.DEFAULT
            10 -> NoVoucherResult.FALLBACK
            11 -> NoVoucherResult.FALLBACK
            15 -> {
                // The is checks run top to bottom and the first match wins, so if one of these
                // exception types extends another, the earlier branch takes it. Any unlisted
                // throwable becomes PaymentFailedAction.
                when (val throwable = value as Throwable) {
                    is MustFinishException -> PaymentMustFinishAction(throwable)
                    is OtpRequiredException -> PaymentOtpRequiredAction(throwable)
                    is WebViewOpenUrlException -> PaymentWebOpenUrlAction(throwable)
                    is WebViewOpenFormException -> PaymentRequireOpenFormAction(throwable)
                    is WebViewOtpByPostFormException -> PaymentOtpByPostFormAction(throwable)
                    is WebViewCollectDataRequiredException -> PaymentCollectDataRequireAction(throwable)
                    is WebViewPostFormByAccessTokenException -> PaymentPostFormByAccessTokenAction(throwable)
                    is PaymentTokenCVVRequiredException -> PaymentTokenCvvRequiredAction(throwable)
                    is PaymentAuthenticatorBankNeedStatusException -> PaymentBankNeedStatusAction(throwable)
                    is PaymentEnrollRequireExtraInfoException -> PaymentEnrollExtraInfoAction(throwable)
                    else -> PaymentFailedAction(throwable)
                }
            }
            17 -> {
                // Only the reserve-voucher finish case is singled out; every other error becomes
                // PaymentErrorAction, the same action that kind 21 builds unconditionally.
                when (val throwable = value as Throwable) {
                    is ReserveVoucherMustFinishException -> ReserveVoucherMustFinishAction(throwable)
                    else -> PaymentErrorAction(throwable)
                }
            }
            19 -> InstallmentRegisterFailedAction(value as Throwable)
            20 -> NoVoucherResult.DEFAULT
            21 -> PaymentErrorAction(value as Throwable)
            23 -> CallDispatcher.dispatch(CountdownMapper.COUNTDOWN, value, value)
            // Kind 24 yields an ErrorState rather than an action.
            24 -> ErrorState(value as Throwable)
            25 -> CallDispatcher.dispatch(CountdownMapper.ERROR_HANDLER, value, value)
            // Kinds 26 and 27, and any kind above 28, yield an empty list regardless of input. No
            // caller builds kinds 12-14, 16, 18 and 22 (the OTP, verify, installment, register and
            // bank action mappers and an SDK step), so they fall here too.
            26 -> emptyList<Any>()
            27 -> emptyList<Any>()
            // Kind 28 dispatches to SupportMethodMapper itself, not to one of the
            // PaymentActionMappers.
            28 -> CallDispatcher.dispatch(SupportMethodMapper, value, value)
            else -> emptyList<Any>()
        }!!
    }
}
