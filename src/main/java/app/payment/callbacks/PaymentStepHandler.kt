package app.payment.callbacks

import android.util.Patterns
import app.payment.confirm.PaymentConfirmFragment
import app.payment.state.NoVoucherResult
import app.payment.state.PaymentBankTermAction
import app.payment.state.PaymentBankTermAgreedAction
import app.payment.state.PaymentConfirmViewState
import app.payment.state.PaymentEmailValidAction
import app.payment.state.PaymentPhoneTypedAction
import app.payment.state.PaymentPhoneValidAction
import app.payment.state.PaymentResponseState
import app.payment.state.PaymentWebResultAction
import app.payment.state.VoucherAppliedAction
import app.payment.state.VoucherDeselectedAction
import app.payment.state.VouchersUpdatedAction
import io.reactivex.Observable
import io.reactivex.Single
import vn.wellaren.paymentsdk.data.model.AuthenticationType
import vn.wellaren.paymentsdk.data.model.BankFee
import vn.wellaren.paymentsdk.data.model.PaymentResponse
import vn.wellaren.paymentsdk.data.model.ReserveVoucherResponse
import vn.wellaren.paymentsdk.data.model.VerifyVoucherResponse

/**
 * One-argument steps of the payment confirm screen's streams (CheckoutPresenter.attachView);
 * kind selects the step, the presenter is the object it works on.
 */
class PaymentStepHandler(private val presenter: CheckoutPresenter, private val kind: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        val state = presenter.store.state as PaymentConfirmViewState
        return when (kind) {
            // The finish info is taken in only while the store holds none yet.
            9 -> state.finish == null
            1 -> {
                val inputEmail = state.emailField
                // An email field on the form means the typed text is checked. Otherwise the
                // payment option's customer email is checked.
                val isRequired = inputEmail != null
                val isMandatory = inputEmail != null && inputEmail.isRequired
                val email = if (isRequired) value as String else presenter.paymentOption.customerEmail
                Observable.fromCallable(EmailValidationTask(email, 0, isRequired, isMandatory))
                    .map { PaymentEmailValidAction(it) }
            }
            // The voucher sheet's answers: a voucher applied with its fee, the list changed, the
            // voucher dropped.
            18 -> (value as Pair<*, *>).let { VoucherAppliedAction(it.first as VerifyVoucherResponse, it.second as BankFee) }
            14 -> VouchersUpdatedAction(value as List<*>)
            0 -> VoucherDeselectedAction
            // The typed phone is kept, then checked when the bank asks for it.
            10 -> {
                val phone = value as String
                val field = state.phoneField
                val isValid = field == null || (phone.isEmpty() && !field.isRequired) || Patterns.PHONE.matcher(phone).matches()
                Observable.just(PaymentPhoneTypedAction(phone), PaymentPhoneValidAction(isValid))
            }
            // Ticking the terms box asks for the terms first unless they were agreed to.
            15 -> when {
                value != true -> PaymentBankTermAgreedAction(false)
                state.isAgreeWithBankTerm -> NoVoucherResult
                else -> PaymentBankTermAction(false)
            }
            // The confirm button: terms the bank asks for come first, then the payment request.
            4 -> when {
                state.finish == null -> Single.just(NoVoucherResult)
                (state.isBankFeeRegistered || state.hasBankTCLink) && !state.isAgreeWithBankTerm ->
                    Single.just(PaymentBankTermAction(false))
                else -> pay(state, CARD_PAYMENT)
            }
            // Confirmed after a dialog (recurring terms, changed method, phone): the payment request.
            17 -> pay(state, CARD_PAYMENT).toObservable()
            // The CVV of a saved card, sent with the card.
            16 -> pay(state, CARD_PAYMENT, cvv = value as String).toObservable()
            // The web step's answer is kept, then the payment is confirmed with it.
            11 -> (value as Triple<*, *, *>).let { PaymentWebResultAction(it.first as AuthenticationType, it.second as String, it.third as String) }
            13 -> pay(state, (value as PaymentWebResultAction).authType.code, otp = value.xmlVerifyData.ifEmpty { null })
            // The bank-status check's code (-1 verified) confirms the payment again.
            5 -> value
            7 -> if (value == -1) pay(state, AuthenticationType.AUTHENTICATOR_BANK_NEED_STATUS.code) else Single.just(NoVoucherResult)
            // A refresh, a close while the SDK must finish and the storage permission leave the
            // screen as it is.
            2, 3 -> Observable.just(NoVoucherResult)
            else -> Single.just(NoVoucherResult)
        }
    }

    /**
     * The enroll request of the confirm screen with the contact details typed on it; its answer (a
     * Result) becomes PaymentResponseState, a failure the action RxErrorMapper(15) picks for it.
     */
    private fun pay(state: PaymentConfirmViewState, type: Int, otp: String? = null, cvv: String? = null): Single<Any> {
        val finish = requireNotNull(state.finish)
        // An applied voucher is reserved for the order first; the enroll request carries the
        // reservation, a refusal becomes the action RxErrorMapper(17) picks for it.
        val voucher = state.selectedVoucher
        if (voucher != null && presenter.reserveVoucher == null) {
            @Suppress("UNCHECKED_CAST")
            return presenter.subjects.reserveVoucher(finish, voucher)
                .flatMap { presenter.reserveVoucher = it as ReserveVoucherResponse; pay(state, type, otp, cvv) }
                .onErrorReturn(RxErrorMapper(17) as io.reactivex.functions.Function<Throwable, Any>)
        }
        val fragment = presenter.viewRef?.get() as? PaymentConfirmFragment
        val inputs = fragment?.binding?.confirmInputAccountGroup
        val email = inputs?.inputEmail?.text?.toString()?.trim().orEmpty().ifEmpty { presenter.paymentOption.customerEmail }
        val phone = state.phone.ifEmpty { presenter.paymentOption.customerPhone }
        val info = if (cvv == null) finish else finish.copy(cardInfo = finish.cardInfo.copy(cvv = cvv))
        @Suppress("UNCHECKED_CAST")
        return CheckoutPresenter.createPaymentRequest(
            presenter, type, info, otp, null, requireNotNull(state.bankFee), email, phone
        ).map<Any> { PaymentResponseState((it as Result<*>).getOrThrow() as PaymentResponse) }
            .onErrorReturn(RxErrorMapper(15) as io.reactivex.functions.Function<Throwable, Any>)
            .compose(presenter.progressService.applySingleLoading())
    }

    companion object {
        /** The enroll type of a card payment. */
        const val CARD_PAYMENT = 9019
    }
}
