package app.payment.flow2

/**
 * Closes the item picker and selects the current method and item again.
 */
object Dismiss : PaymentMethodScreenAction()
