package app.payment.result2

/**
 * The customer info screen's state (app.paymentprocess.PaymentProcessFragment). It holds nothing:
 * the fee list and the failure reach the screen as actions (FeeListState, ThrowableState).
 */
sealed class PaymentProcessViewState

/** The only state of the customer info screen. */
object FeeDefaults : PaymentProcessViewState()
