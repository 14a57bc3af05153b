package app.payment.callbacks

import app.payment.state.ConfirmScreenActions
import app.payment.state.NoVoucherResult
import app.payment.state.PaymentBankTermAgreedAction
import app.payment.state.PaymentErrorAction
import app.payment.state.PaymentOtpEnteredAction
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource

/**
 * The confirm screen's steps that need only the value they map (RxErrorMapper kinds 0 to 8, in
 * CheckoutPresenter's streams).
 */
internal object PaymentActionMappers {
    /** A coordinator event is already an action of the screen. */
    val confirmActionMapper: (Any?) -> Any? = { it }

    /** A coordinator error fails the screen's request. */
    val selectMethodActionMapper: (Any?) -> Any? = { PaymentErrorAction(it as Throwable) }

    /** The host's configuration changed: the screen stays as it is. */
    val applyPaymentMethodMapper: (Any?) -> Any? = { Observable.just<Any>(NoVoucherResult) }

    /** The code typed in the OTP dialog. */
    val voucherActionMapper: (Any?) -> Any? = { PaymentOtpEnteredAction(it as String) }

    /** A tap on the voucher row shows the voucher sheet. */
    val cancelActionMapper: (Any?) -> Any? = { ConfirmScreenActions.VoucherCurrencyHasBeenReset }

    /** The confirm tap's request (or its outcome, when it already is one). */
    val selectedMethodMapper: (Any?) -> Any? = { it as? SingleSource<*> ?: Single.just(it) }

    /** The recurring terms were agreed to: the payment is confirmed. */
    val invoiceMapper: (Any?) -> Any? = { Single.just<Any>(ConfirmScreenActions.RecurringTerm) }

    /** The bank terms dialog's answer. */
    val promotionDialogMapper: (Any?) -> Any? = { Single.just<Any>(PaymentBankTermAgreedAction(it as Boolean)) }

    /** A registered bank fee asks for the installment registration terms first. */
    val retryMapper: (Any?) -> Any? = { Single.just<Any>(ConfirmScreenActions.RegisterInstallmentTerm) }
}
