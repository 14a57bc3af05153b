/*
 * Turns a confirm view state into a card payment request Single that runs under the presenter's
 * loading indicator. The kind given at construction picks the request code and whether the card
 * number is sent as given or encrypted. Both branches throw IllegalArgumentException when the
 * state has no finish info or no bank fee.
 */
package app.payment.callbacks

import app.payment.state.PaymentConfirmViewState
import vn.wellaren.paymentsdk.WellarenPaymentSDK

class CardPaymentStepFunction(private val presenter: CheckoutPresenter,
                              private val cardNumber: String?,
                              private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val state = p1 as PaymentConfirmViewState
                val info = state.finish ?: throw IllegalArgumentException("Required value was null.")
                // A null cardNumber falls back to the number already in the state's card info.
                return CheckoutPresenter.createPaymentRequest(presenter, 9019, info.copy(cardInfo = info.cardInfo.copy(cardNumber = cardNumber ?: info.cardInfo.cardNumber)), bankFee = state.bankFee ?: throw IllegalArgumentException("Required value was null.")).compose(presenter.progressService.applySingleLoading())
            }
            else -> {
                val state = p1 as PaymentConfirmViewState
                val info = state.finish ?: throw IllegalArgumentException("Required value was null.")
                val encryptionService = WellarenPaymentSDK.coreComponent.encryptionService!!
                // Here cardNumber must be non-null and the SDK must have an encryption service; if
                // either is missing, the call throws NullPointerException.
                val encryptedCardNumber = (encryptionService.encrypt(cardNumber!!))
                return CheckoutPresenter.createPaymentRequest(presenter, 9039, info.copy(cardInfo = info.cardInfo.copy(cardNumber = encryptedCardNumber)), bankFee = state.bankFee ?: throw IllegalArgumentException("Required value was null.")).compose(presenter.progressService.applySingleLoading())
            }
        }
    }

}
