package app.payment.state2

/**
 * Carries the email text together with its precomputed validity.
 */
class EmailChanged(val email: String, val isEmailValid: Boolean) : ExpiryResult()
