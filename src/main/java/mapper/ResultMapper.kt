/*
 * Implements the payment confirm screen's reducer inside a class that dispatches on an integer
 * kind. For kind 11, reduce casts the state to PaymentConfirmViewState and returns a copy in which
 * only the fields the action carries change. An action that matches no branch returns the same
 * state instance. Any other kind throws on the first reduce, not at construction.
 */
package mapper

import app.payment.state.PaymentBankTermAgreedAction
import app.payment.state.PaymentConfirmViewState
import app.payment.state.PaymentEmailValidAction
import app.payment.state.PaymentOtpEnteredAction
import app.payment.state.PaymentPhoneTypedAction
import app.payment.state.PaymentPhoneValidAction
import app.payment.state.PaymentWebResultAction
import app.payment.state.VoucherAppliedAction
import app.payment.state.VoucherDeselectedAction
import app.payment.state.VouchersUpdatedAction
import app.payment.state.PaymentResponseState
import app.payment.state.SettingsLoadedState
import mvi.Reducer

/**
 * A reducer or mapping step of the payment screens; [kind] selects which. Kind 11 is the confirm
 * screen's reducer (PaymentConfirmFragment hands it to CheckoutPresenter).
 */
class ResultMapper(private val kind: Int) : Reducer<Any?, Any?> {

    /**
     * The action is untyped, so a null or unknown action falls to the else branch of reduceConfirm
     * and leaves the state as it was.
     */
    override fun reduce(action: Any?, state: Any?): Any? = when (kind) {
        // The cast requires a PaymentConfirmViewState; a null or other state throws here and is
        // not replaced by a default.
        11 -> reduceConfirm(action, state as PaymentConfirmViewState)
        else -> throw UnsupportedOperationException("ResultMapper kind $kind")
    }

    /** Actions that carry data change the confirm state; every other action leaves it. */
    private fun reduceConfirm(action: Any?, state: PaymentConfirmViewState): PaymentConfirmViewState =
        when (action) {
            is SettingsLoadedState -> state.copy(
                finish = action.info,
                promotionSetting = action.promotionSetting,
                inputField = action.cardSettings
            )
            is PaymentResponseState -> state.copy(paymentResponse = action.response)
            is PaymentOtpEnteredAction -> state.copy(otp = action.otp)
            is PaymentBankTermAgreedAction -> state.copy(isAgreeWithBankTerm = action.isAgreed)
            is PaymentPhoneValidAction -> state.copy(isPhoneValid = action.isValid)
            is PaymentPhoneTypedAction -> state.copy(phone = action.phone)
            is PaymentWebResultAction -> state.copy(
                authType = action.authType,
                bankResponseData = action.url,
                xmlVerifyData = action.xmlVerifyData
            )
            is VoucherAppliedAction -> state.copy(selectedVoucher = action.response, selectedVoucherBankFee = action.bankFee)
            is VouchersUpdatedAction -> state.copy(vouchers = action.vouchers.filterNotNull())
            // Matched by equality against the VoucherDeselectedAction value rather than by type.
            // The voucher and its bank fee are cleared together, so a dropped voucher's fee does
            // not stay in the state.
            VoucherDeselectedAction -> state.copy(selectedVoucher = null, selectedVoucherBankFee = null)
            is PaymentEmailValidAction -> state.copy(isEmailValid = action.isValid)
            else -> state
        }
}
