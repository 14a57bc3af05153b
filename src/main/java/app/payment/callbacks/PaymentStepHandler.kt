package app.payment.callbacks

import app.payment.state.PaymentConfirmViewState
import app.payment.state.PaymentEmailValidAction
import io.reactivex.Observable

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
            else -> throw UnsupportedOperationException("PaymentStepHandler kind $kind")
        }
    }
}
