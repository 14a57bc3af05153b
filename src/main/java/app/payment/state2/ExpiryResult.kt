package app.payment.state2

/**
 * A change of the installment form: an input, a selection or a check of the card.
 */
sealed class ExpiryResult
