/*
 * New holder name and its validity, both copied into state as given.
 */
package app.payment.state2

class HolderNameChanged(val name: String, val isHolderNameValid: Boolean) : ExpiryResult()
