/*
 * New card number; reducing it also clears the chosen period.
 */
package app.payment.state2

class CardNumberChanged(val cardNumber: String) : ExpiryResult()
