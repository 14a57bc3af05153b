package app.payment.state2

/**
 * Carries the phone text together with its precomputed validity.
 */
class PhoneChanged(val phone: String, val isPhoneValid: Boolean) : ExpiryResult()

/** The installment form's name for the same change. */
typealias PhoneNumberChanged = PhoneChanged
