/*
 * Converts values from the payment streams into state objects, booleans, Singles or an Observable,
 * with one conversion for each shared instance. The constructor is private, so the sixteen
 * companion instances are the only mappers, and each is fixed to one kind. Kinds that return plain
 * values suit a map operator, while those returning Single or Observable suit flatMap, so the
 * caller must pair each instance with the right operator.
 */
package app.payment.callbacks

import app.payment.state.FeeState
import app.payment.state.InstallmentRegisterSuccessAction
import app.payment.state.PaymentCheckState
import app.payment.state.PaymentConfirmViewState
import app.payment.state.PaymentResponseState
import app.payment.state.PaymentStates
import app.payment.state.ReserveVoucherState
import app.payment.state.ResponseCodeState
import app.payment.state.StateToSingle
import app.payment.state.TokenStates
import app.payment.state.ValidNoticeState
import app.payment.state.ValidState
import app.payment.state.VouchersLoaded
import io.reactivex.Observable
import io.reactivex.Single
import vn.wellaren.paymentsdk.data.model.BankFee
import vn.wellaren.paymentsdk.data.model.InstallmentRegisterResponse
import vn.wellaren.paymentsdk.data.model.PaymentMethod
import vn.wellaren.paymentsdk.data.model.PaymentResponse
import vn.wellaren.paymentsdk.data.model.ReserveVoucherResponse

class StateMapperFunction private constructor(private val kind: Int) : (Any?) -> Any {

    companion object {
        val vouchersMapper = StateMapperFunction(0)
        val installmentMapper = StateMapperFunction(1)
        val paymentResultMapper = StateMapperFunction(2)
        val reserveVoucherMapper = StateMapperFunction(3)
        val validMapper = StateMapperFunction(4)
        val validNoticeMapper = StateMapperFunction(5)
        val validStateMapper = StateMapperFunction(6)
        val emptyStateMapper = StateMapperFunction(7)
        val stateToSingleMapper = StateMapperFunction(8)
        val confirmNoticeMapper = StateMapperFunction(9)
        val declineMapper = StateMapperFunction(10)
        val dismissMapper = StateMapperFunction(11)
        val lengthMapper = StateMapperFunction(12)
        val feeMapper = StateMapperFunction(13)
        val mapNotEmptyMapper = StateMapperFunction(14)
        val countMapper = StateMapperFunction(15)
    }

    /**
     * Each kind casts p1 to the type it expects, so an input of the wrong type throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?): Any {
        return when (kind) {
            0 -> VouchersLoaded(p1 as List<Any?>)
            1 -> InstallmentRegisterSuccessAction(p1 as InstallmentRegisterResponse)
            2 -> PaymentResponseState(p1 as PaymentResponse)
            3 -> ReserveVoucherState(p1 as ReserveVoucherResponse)
            4 -> ValidState(p1 as Boolean)
            5 -> ValidNoticeState(p1 as Boolean)
            6 -> Single.just(StateToSingle(p1 as Boolean))
            // Kind 7 ignores its input, as do kinds 9, 10 and 11.
            7 -> Single.just(PaymentStates.emptyState)
            8 -> {
                val state = p1 as PaymentConfirmViewState
                // When finish is null, both payment-method checks below are false, so only the
                // OTP, authentication and skip flags decide.
                val paymentInfo = state.finish
                // Picks the next step from the selected method and the state's confirmation flags
                if (paymentInfo?.paymentMethod is PaymentMethod.Token && (!state.isTokenInputValid || !state.isTokenConfirmed)) {
                    Single.just(TokenStates.inputRequired)
                } else if (paymentInfo?.paymentMethod is PaymentMethod.Recurring && !state.isRecurringAgreed) {
                    Single.just(PaymentStates.recurringAgreementRequired)
                } else if (!state.needsOtp() && !state.needsAuthentication() || state.isConfirmationSkipped) {
                    Single.just(PaymentStates.proceed)
                } else {
                    // Otherwise a check is still pending and is signalled by
                    // PaymentCheckState(true); kind 10 emits the false form.
                    Single.just(PaymentCheckState(true))
                }
            }
            9 -> PaymentStates.confirmed
            10 -> Single.just(PaymentCheckState(false))
            11 -> PaymentStates.notEnough
            // Kinds 12 and 14 only test for content: an empty string or an empty map gives false.
            12 -> (p1 as String).isNotEmpty()
            13 -> {
                // Only the Pair itself is checked here, so wrong element types fail when first and
                // second are passed to FeeState.
                val fee = p1 as Pair<Int, BankFee>
                FeeState(fee.first, fee.second)
            }
            14 -> (p1 as Map<Any?, Any?>).isNotEmpty()
            else -> {
                // This last branch is the only one that returns an Observable; it wraps the
                // response code.
                return Observable.just(ResponseCodeState(p1 as Int))
            }
        }
    }

}
