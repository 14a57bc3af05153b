package app.payment.state2

/**
 * The card is no longer known to be supported for the internal payment.
 */
object PaymentSupportReset : ExpiryResult()
