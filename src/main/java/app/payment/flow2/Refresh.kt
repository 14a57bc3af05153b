package app.payment.flow2

/**
 * Shows the method list again with the current choice.
 */
object Refresh : PaymentMethodScreenAction()
